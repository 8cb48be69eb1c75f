package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.GoodsRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.GoodsRecordListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the record list pages by 10, refreshes, loads more, opens and deletes records. */
public class Job06RecordListTest extends AppTestBase {

    /**
     * The row must be laid out, or the holder lookup returns null.
     */
    static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pagesRefreshesOpensAndDeletes() throws Exception {
        // No records: the no-data panel instead of the list
        loginAs(newPhone());
        // A fresh user has no records, so the list hides and the no-data panel shows.
        GoodsRecordListActivity empty = launch(GoodsRecordListActivity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lly_nodata).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.refreshLayout).getVisibility());

        String phone = newPhone();
        String token = loginAs(phone).getToken();
        // Eleven records fill one page of 10 and leave exactly one for load more.
        for (int i = 1; i <= 11; i++) {
            storeOrder(token, "记录" + i, "X10");
        }
        GoodsRecordListActivity activity = launch(GoodsRecordListActivity.class, null);
        View refresh = activity.findViewById(R.id.refreshLayout);
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(View.GONE, activity.findViewById(R.id.lly_nodata).getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first, so the last stored record tops page 1.
        assertEquals("记录11", title(list, 0));

        // Load more at the bottom of the list: the 11th record
        list.scrollToPosition(9);
        advance(100);
        // A drag from y 400 up to 100 is a pull at the bottom.
        drag(refresh, 400, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Pull to refresh: page 1 again, with the newest record on top
        storeOrder(token, "记录12", "X10");
        list.scrollToPosition(0);
        advance(100);
        drag(refresh, 100, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "记录12".equals(title(list, 0)));

        // A tap opens the record's detail
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("REQUEST_ID") != null);

        // A long press asks, the sure button deletes on the server and the list reloads
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure_btn).performClick();
        // The delete removes record 12 of 12 on the server, leaving 11.
        waitFor(() -> server.orderCount(phone) == 11);
        // The list reloads after the delete, so record 11 moves to the top.
        waitFor(() -> "记录11".equals(title(list, 0)));
        assertEquals("删除成功", lastToast());
    }
}
