package multiadapter;

/**
 * An item of MultiRecyclerAdapter.
 */
public interface MultiItem {

    /**
     * The layout resource that is inflated for this item.
     */
    int getViewType();
}
