package providers;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one provider instance for each type; the app registers them when it starts.
 */
public class ProviderManager {

    private static final ProviderManager INSTANCE = new ProviderManager();

    private final Map<Class<?>, Object> providers = new HashMap<>();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public void register(Class<?> type, Object provider) {
        providers.put(type, provider);
    }

    /**
     * The instance registered for type, or null.
     */
    public Object getProvider(Class<?> type) {
        return providers.get(type);
    }
}
