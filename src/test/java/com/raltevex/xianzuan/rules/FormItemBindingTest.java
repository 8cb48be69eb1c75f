/*
 * Binds ten FormItems parsed from JSON through AddFormRecordListAdapter in a RecyclerView inside a
 * Robolectric Activity, then drives the bound rows by hand. It checks which of the six WIDGETS
 * each FormType shows, what typing and clicking write into the items, and what the value-change
 * and add-tile listeners receive. It then rebinds holders to other positions and checks that
 * visibility, input rules and text watchers follow the new item. The expected visibility strings
 * hold one character per id, in WIDGETS order.
 */
package com.raltevex.xianzuan.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.views.activity.adapter.AddFormRecordListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** How AddFormRecordListAdapter binds each FormType: the views it shows and what input writes into the item. */
public class FormItemBindingTest extends AppTestBase {
    /**
     * The order here sets the character order of shown(): "000011", for example, means only
     * rvImages and tvUoloadTex are visible.
     */
    private static final int[] WIDGETS = {R.id.etInput, R.id.etMultiline, R.id.rgOptions, R.id.llOptions, R.id.rvImages, R.id.tvUoloadTex};

    /** Which of WIDGETS show, as a string of 0/1. */
    private static String shown(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : WIDGETS) {
            // Only VISIBLE gives '1', so INVISIBLE and GONE both give '0'; every row layout must
            // hold all six ids, or findViewById returns null and this throws NullPointerException.
            s.append(row.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }

    @Test
    public void bindsEachFormType() {
        // Item 3 is the only phone number and item 10 the only item with a preset value; the
        // rebinding checks at the end depend on both.
        List<FormItem> items = JSON.parseArray("["
                + "{id:'1',type:'TEXT',label:'品牌',required:true},"
                + "{id:'2',type:'MULTILINE_TEXT',label:'补充说明'},"
                + "{id:'3',type:'NUMBER_INPUT',label:'联系电话',phone:true},"
                + "{id:'4',type:'SINGLE_CHOICE',label:'成色',options:[{id:'1',text:'全新'},{id:'2',text:'九成新'}]},"
                + "{id:'5',type:'MULTIPLE_CHOICE',label:'问题',options:[{id:'1',text:'划痕'},{id:'2',text:'老化'},{id:'3',text:'无'}]},"
                + "{id:'6',type:'IMAGE_UPLOAD',label:'照片'},"
                + "{id:'7',type:'VIDEO_UPLOAD',label:'视频'},"
                + "{id:'8',type:'NUMBER_INPUT',label:'数量'},"
                + "{id:'9',type:'MULTILINE_TEXT',label:'备注'},"
                + "{id:'10',type:'SINGLE_CHOICE',label:'包装',value:'1',options:[{id:'1',text:'有'},{id:'2',text:'无'}]}]", FormItem.class);
        AddFormRecordListAdapter adapter = new AddFormRecordListAdapter(items);
        List<String> changes = new ArrayList<>();
        // Values are joined with List.toString for lists, so a multiple choice logs as "5=[1, 3]".
        adapter.setValueChangeListener((id, value) -> changes.add(id + "=" + value));
        List<Integer> picks = new ArrayList<>();
        // Collects the adapter positions that an upload row's add tile reports.
        adapter.setmBlankRecyclerViewListener(picks::add);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView form = new RecyclerView(host);
        form.setLayoutManager(new LinearLayoutManager(host));
        form.setAdapter(adapter);
        host.setContentView(form);
        // Every row needs a bound holder after layout, or findViewHolderForAdapterPosition returns
        // null and the loop below throws.
        layOut(form);
        View[] rows = new View[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = form.findViewHolderForAdapterPosition(i).itemView;
        }
        // TEXT and NUMBER_INPUT show etInput alone, MULTILINE_TEXT etMultiline, SINGLE_CHOICE
        // rgOptions, MULTIPLE_CHOICE llOptions, and both upload types rvImages with tvUoloadTex.
        String[] expected = {"100000", "010000", "100000", "001000", "000100", "000011", "000011", "100000", "010000", "001000"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(items.get(i).getType() + " shows", expected[i], shown(rows[i]));
        }
        // A required item's label gets a "* " prefix; the label of a non-required item is shown
        // unchanged.
        assertEquals("* 品牌", ((TextView) rows[0].findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("补充说明", ((TextView) rows[1].findViewById(R.id.tvLabel)).getText().toString());

        // Typing stores the text; a phone number takes digits only, at most 11
        ((EditText) rows[0].findViewById(R.id.etInput)).setText("某品牌");
        ((EditText) rows[1].findViewById(R.id.etMultiline)).setText("无磨损");
        EditText phone = rows[2].findViewById(R.id.etInput);
        assertEquals(InputType.TYPE_CLASS_NUMBER, phone.getInputType());
        // A text holding any non-digit stores an empty value, not the digits it contains.
        phone.setText("138abc");
        assertEquals("", items.get(2).getValue());
        // Fifteen digits are cut to the first eleven, giving "13812345678".
        phone.setText("138123456789999");
        assertEquals(Arrays.asList("某品牌", "无磨损", "13812345678"),
                Arrays.asList(items.get(0).getValue(), items.get(1).getValue(), items.get(2).getValue()));

        // Choosing stores option ids: one for a single choice, the ticked ones for a multiple choice
        ((ViewGroup) rows[3].findViewById(R.id.rgOptions)).getChildAt(1).performClick();
        ViewGroup boxes = rows[4].findViewById(R.id.llOptions);
        // Ticks option 1, ticks option 3, then unticks option 1, so the value ends as ["3"] and
        // the listener fires once per click.
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(2).performClick();
        boxes.getChildAt(0).performClick();
        assertEquals("2", items.get(3).getValue());
        assertEquals(Arrays.asList("3"), items.get(4).getValue());
        // The text edits above wrote into their items but added nothing here, so only choices call
        // the value-change listener.
        assertEquals(Arrays.asList("4=2", "5=[1]", "5=[1, 3]", "5=[3]"), changes);

        // Upload rows: built-in hints until the config's arrive; the add tile reports its row
        assertEquals("图片大小不能超过10M", ((TextView) rows[5].findViewById(R.id.tvUoloadTex)).getText().toString());
        assertEquals("视频大小不能超过100M", ((TextView) rows[6].findViewById(R.id.tvUoloadTex)).getText().toString());
        for (int i = 5; i < 7; i++) {
            RecyclerView grid = rows[i].findViewById(R.id.rvImages);
            // In an upload grid with no files, position 0 holds the add tile, and its click
            // reports the outer row's position, 5 or 6.
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flAdd).performClick();
        }
        assertEquals(Arrays.asList(5, 6), picks);
        // Only the presence of both hints is checked below, so this does not pin which argument
        // goes to which row.
        adapter.setHintInfo("视频提示", "图片提示");
        layOut(form);
        String hints = textOf(form);
        assertTrue(hints, hints.contains("图片提示") && hints.contains("视频提示"));

        // A recycled row shows only the widgets of the item it is bound to now
        RecyclerView.ViewHolder recycled = form.findViewHolderForAdapterPosition(0);
        // One holder is rebound to every position from last to first, so each type follows another
        // type and the adapter must set visibility both ways.
        for (int i = rows.length - 1; i >= 0; i--) {
            adapter.onBindViewHolder((BaseViewHolder) recycled, i);
            assertEquals(items.get(i).getType() + " rebound", expected[i], shown(recycled.itemView));
        }

        // A rebound field shows its new item's value or nothing, drops the old input rules and
        // writes into its new item alone; a rebound choice leaves the item it showed before alone
        BaseViewHolder phoneRow = (BaseViewHolder) form.findViewHolderForAdapterPosition(2);
        EditText field = phoneRow.getView(R.id.etInput);
        // Rebinding the phone row to the TEXT item restores TYPE_CLASS_TEXT, and typing afterwards
        // writes item 0 only.
        adapter.onBindViewHolder(phoneRow, 0);
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
        field.setText("新品牌");
        adapter.onBindViewHolder(phoneRow, 2);
        // Item 7 is a NUMBER_INPUT without phone and without a value, so the field shows "" and
        // keeps all twelve digits, while item 2 keeps "13812345678".
        adapter.onBindViewHolder(phoneRow, 7);
        assertEquals("", field.getText().toString());
        field.setText("123456789012");
        BaseViewHolder noteRow = (BaseViewHolder) form.findViewHolderForAdapterPosition(1);
        // Row 1 now writes into item 8, and item 1 keeps "无磨损".
        adapter.onBindViewHolder(noteRow, 8);
        ((EditText) noteRow.getView(R.id.etMultiline)).setText("周末上门");
        // Binding row 3 to item 9, whose preset is "1", leaves item 3 at "2" and item 9 at "1".
        adapter.onBindViewHolder((BaseViewHolder) form.findViewHolderForAdapterPosition(3), 9);
        assertEquals(Arrays.asList("新品牌", "无磨损", "13812345678", "2", "123456789012", "周末上门", "1"),
                Arrays.asList(items.get(0).getValue(), items.get(1).getValue(), items.get(2).getValue(),
                        items.get(3).getValue(), items.get(7).getValue(), items.get(8).getValue(), items.get(9).getValue()));
    }
}
