package login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.galvivo.user.UserProvider;

/**
 * Stand-in for the app's sign-in service: a plain screen whose "Log in" button signs the user in
 * through UserProvider and closes.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button button = new Button(this);
        button.setText("Log in");
        button.setOnClickListener(v -> {
            UserProvider.getInstance().setLogin(true);
            finish();
        });
        setContentView(button);
    }
}
