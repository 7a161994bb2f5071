/*
 * Checks how MultiRecyclerAdapter places an optional header, its items and an optional footer. A
 * header shifts item positions by one, a footer follows the last item, and each item's view type
 * is the layout it inflates. Only item positions reach bindItem, and they arrive as the index
 * within the item list together with the item.
 */
package com.galvivo.utils.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cjnaolitzs.android.R;

import multiadapter.MultiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiRecyclerAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final View header = new View(app);
    private final View footer = new View(app);
    /**
     * Three items whose view types are layout ids; the first and third share one, so the same type
     * occurs twice.
     */
    private final List<MultiItem> items = List.of(() -> R.layout.bird_fragment_activity, () -> R.layout.chat_room_input_view,
                                                  () -> R.layout.bird_fragment_activity);
    /**
     * Records position and item pairs in call order, so one list shows which positions were bound
     * and to what.
     */
    private final List<Object> bound = new ArrayList<>();
    private final MultiRecyclerAdapter adapter = new MultiRecyclerAdapter() {
        @Override
        public void bindItem(MultiViewHolder holder, int position, MultiItem item) {
            bound.add(position);
            bound.add(item);
        }
    };

    /** Creates and binds the view at position, as RecyclerView does. */
    private View viewAt(int position) {
        // The type comes from getItemViewType, so a wrong mapping from position to type shows up
        // here as a wrong view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void headerItemsAndFooterTakeTheirPositions() {
        // An adapter with nothing set reports zero positions.
        assertEquals(0, adapter.getItemCount());
        adapter.setItems(items);
        adapter.setHeaderView(header);
        adapter.setFooterView(footer);
        // Three items plus a header and a footer make five positions.
        assertEquals(5, adapter.getItemCount());
        assertSame(header, viewAt(0));
        assertTrue(viewAt(1) instanceof LinearLayout);
        assertTrue(viewAt(2) instanceof EditText);
        assertTrue(viewAt(3) instanceof LinearLayout);
        assertSame(footer, viewAt(4));
        // bindItem gets item indexes 0 to 2, not adapter positions 1 to 3, and is never called for
        // the header or the footer.
        assertEquals(List.of(0, items.get(0), 1, items.get(1), 2, items.get(2)), bound);
    }

    @Test
    public void headerOnlyAndFooterOnly() {
        adapter.setItems(items);
        viewAt(0);
        assertEquals(List.of(0, items.get(0)), bound);

        adapter.setFooterView(footer);
        // With no header, the footer follows the three items at position 3.
        assertSame(footer, viewAt(3));

        adapter.setFooterView(null);
        adapter.setHeaderView(header);
        assertSame(header, viewAt(0));
        // With a header set, adapter position 3 is the last item, so it is bound as index 2.
        viewAt(3);
        assertEquals(List.of(0, items.get(0), 2, items.get(2)), bound);
    }
}
