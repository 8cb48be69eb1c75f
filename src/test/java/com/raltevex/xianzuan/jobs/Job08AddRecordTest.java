/*
 * Fills and submits a category's add form against the test server in three tests. The first loads
 * category 3 and checks the labels. It then runs the required-field, minimum-photo and phone
 * checks in turn, grants the picker permission, and feeds the picker's result listener temporary
 * files. It waits for each upload to reach the object store and submits through to a success
 * dialog. The second test follows a shorter path on AddRecordDetailActivity2 for category 2. The
 * third binds the image and video upload adapters to a bare grid and checks that rebinding or
 * deleting during an upload neither repeats the upload nor loses its result.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.OssFile;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.MessagDialog;
import com.raltevex.xianzuan.views.activity.AddRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.AddRecordDetailActivity2;
import com.raltevex.xianzuan.views.activity.adapter.AddFormRecordListAdapter;
import com.raltevex.xianzuan.views.activity.adapter.ImageUploadAdapter;
import com.raltevex.xianzuan.views.activity.adapter.VideoUploadAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 8: a category's form is loaded, filled, given photos and a video, checked and submitted. */
public class Job08AddRecordTest extends AppTestBase {

    /**
     * Returns the row's item view, which exists only while the row is laid out; a row that is off
     * screen gives a null holder and a NullPointerException.
     */
    private static View row(RecyclerView form, int position) {
        return form.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(RecyclerView form, int position, int field, String text) {
        ((EditText) row(form, position).findViewById(field)).setText(text);
    }

    /** Taps the add tile of an upload row. */
    private static void tapAdd(RecyclerView form, int position) {
        RecyclerView grid = row(form, position).findViewById(R.id.rvImages);
        // The add tile is taken from the grid's last item, so this relies on the adapter keeping
        // that tile after the files.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.flAdd).performClick();
    }

    /** A new local file of the given ending, as the gallery hands it on. */
    private static String newFile(String name) throws Exception {
        // The name is used as the suffix, so the file ends in the .jpg, .png or .mp4 passed in;
        // deleteOnExit removes it when the JVM exits.
        File file = File.createTempFile("pick", name);
        file.deleteOnExit();
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        return file.getAbsolutePath();
    }

    /** How many uploads reached the object store. */
    private static long uploads() {
        // Counts the log lines under the Upload tag that start with the success message. ShadowLog
        // keeps these lines for the whole test, so the count adds up: 1 after the photo and 2
        // after the video in the third test.
        return ShadowLog.getLogsForTag("Upload").stream().filter(log -> log.msg.startsWith("File uploaded successfully")).count();
    }

    /** Hands the open picker's result listener files, as the gallery does once a person picks. */
    private static void pick(String... names) throws Exception {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            String path = newFile(name);
            LocalMedia media = LocalMedia.create();
            media.setRealPath(path);
            media.setPath(path);
            result.add(media);
        }
        // The listener is read from the shared selector config, so a picker must already have set
        // it through tapAdd, or this call meets a null.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        advance(1000);
    }

    /**
     * Advances the clock 1 s and then taps submit. The caller reads the outcome from the latest
     * toast or dialog.
     */
    private static void submit(Activity activity) {
        advance(1000);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    /** Waits until every file of the upload item is in the object store, and its progress bar is gone. */
    private static void waitUploaded(RecyclerView form, int position, int files) {
        // Reads the form item behind the row from the adapter's data, which is the item whose file
        // list the uploads update.
        FormItem item = ((AddFormRecordListAdapter) form.getAdapter()).getData().get(position);
        waitFor(() -> {
            List<OssFile> list = item.getFileList();
            // Done means the list holds exactly the given number of files, and each one is marked
            // uploaded and found on the server; any other count keeps the wait going.
            return list.size() == files && list.stream().allMatch(f -> f.isStatus() && server.hasObject(f.getPath()));
        });
        advance(1000);
        RecyclerView grid = row(form, position).findViewById(R.id.rvImages);
        // Only positions 0 to files-1 hold files, so the loop checks the progress bar of those
        // alone.
        for (int i = 0; i < files; i++) {
            assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pbUpload).getVisibility());
        }
    }

    @Test
    public void fillsUploadsChecksAndSubmitsTheForm() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordDetailActivity.class);
        intent.putExtra(AddRecordDetailActivity.REQUEST_ID, "3");
        AddRecordDetailActivity activity = launch(AddRecordDetailActivity.class, intent);
        RecyclerView form = activity.findViewById(R.id.recyclerView);
        TextView button = activity.findViewById(R.id.btnSubmit);
        // Six rows, a visible button and OSS_INFO in the cache mean the form and the object-store
        // credentials have arrived before anything is typed or uploaded.
        waitFor(() -> form.getAdapter().getItemCount() == 6 && button.getVisibility() == View.VISIBLE
                && FileCache.get(activity).getAsObject("OSS_INFO") != null);
        advance(1000);

        // Form, banners and config from the server
        assertEquals("奢侈品包", ((TextView) activity.findViewById(R.id.tv_pagetitle)).getText().toString());
        assertEquals("立即提交估价", button.getText().toString());
        int banners = ((ConvenientBanner) activity.findViewById(R.id.convenientBanner)).getCBLoopViewPager().getAdapter().getCount();
        assertTrue(banners >= 3 && banners % 3 == 0);
        assertEquals("* 品牌", ((TextView) row(form, 0).findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("请上传清晰的正面、背面及细节照片", ((TextView) row(form, 3).findViewById(R.id.tvUoloadTex)).getText().toString());
        assertEquals("请上传一段不超过60秒的展示视频", ((TextView) row(form, 4).findViewById(R.id.tvUoloadTex)).getText().toString());

        // Nothing filled: the first required field is named
        submit(activity);
        // With every field empty, the message names 品牌, the label of row 0 and the first required
        // field.
        assertEquals("品牌为必填项", lastToast());

        type(form, 0, R.id.etInput, "某品牌");
        type(form, 1, R.id.etMultiline, "中号，九成新，无磨损");
        LinearLayout boxes = row(form, 2).findViewById(R.id.llOptions);
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(2).performClick();
        // This 11-digit value is later rejected by the phone check, while 13812345678 passes it.
        type(form, 5, R.id.etInput, "12345678901");

        // The first photo: the permission is asked for, granted, then the picker opens
        tapAdd(form, 3);
        // Tapping add before the permission is granted shows the top panel and requests the
        // permission; the panel hides once the result comes back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lly_top_content_update).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A result array holding PERMISSION_GRANTED once per requested permission is handed to
        // onRequestPermissionsResult, as the system would do after a grant.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        pickerReady();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(View.GONE, activity.findViewById(R.id.lly_top_content_update).getVisibility());
        pick(".jpg");
        waitUploaded(form, 3, 1);
        submit(activity);
        // One photo is below the minimum for this row, and two photos pass it later, so the check
        // fires here once the text fields are valid.
        assertEquals("商品照片图片数量不足最小要求", lastToast());

        // A second photo and the video, now without asking again
        pickerReady();
        tapAdd(form, 3);
        pick(".png");
        waitUploaded(form, 3, 2);
        pickerReady();
        tapAdd(form, 4);
        // Tapping the video row's add tile switches the shared selector config to video mode.
        assertEquals(SelectMimeType.ofVideo(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);
        pick(".mp4");
        waitUploaded(form, 4, 1);
        submit(activity);
        assertEquals("联系电话请输入正确的手机号", lastToast());

        // 13812345678 passes the phone check, so this submit reaches the server and adds exactly
        // one order.
        type(form, 5, R.id.etInput, "13812345678");
        submit(activity);
        waitFor(() -> server.orderCount(phone) == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessagDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_status_name)).getText().toString());
        assertTrue(((TextView) done.findViewById(R.id.tv_msg)).getText().toString().contains("24小时内"));
        // Closing the success dialog with cancel_btn finishes the add screen.
        done.findViewById(R.id.cancel_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earlierVariantLoadsTheFormAndSubmits() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordDetailActivity2.class);
        intent.putExtra(AddRecordDetailActivity2.REQUEST_ID, "2");
        AddRecordDetailActivity2 activity = launch(AddRecordDetailActivity2.class, intent);
        RecyclerView form = activity.findViewById(R.id.recyclerView);
        waitFor(() -> form.getAdapter().getItemCount() == 6);
        advance(1000);
        assertEquals("黄金首饰", ((TextView) activity.findViewById(R.id.tv_pagetitle)).getText().toString());

        // On a recent Android the media permissions, not external storage, let the picker open
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        pickerReady();
        tapAdd(form, 3);
        // On this screen the add tile first shows a dialog, and its sure button leads on to the
        // picker in video mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(SelectMimeType.ofVideo(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);

        type(form, 0, R.id.etInput, "足金手镯");
        // In category 2, row 1 uses etInput, not etMultiline as it does in category 3.
        type(form, 1, R.id.etInput, "25");
        ((RadioGroup) row(form, 2).findViewById(R.id.rgOptions)).getChildAt(0).performClick();
        type(form, 5, R.id.etInput, "13812345678");
        submit(activity);
        waitFor(() -> server.orderCount(phone) == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessagDialog);
    }

    @Test
    public void uploadTilesFollowTheirOwnFiles() throws Exception {
        // The add screen caches the object store's credentials that the tiles upload with
        loginAs(newPhone());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordDetailActivity.class);
        intent.putExtra(AddRecordDetailActivity.REQUEST_ID, "3");
        AddRecordDetailActivity activity = launch(AddRecordDetailActivity.class, intent);
        waitFor(() -> FileCache.get(activity).getAsObject("OSS_INFO") != null);
        // A bare activity hosts a three-column grid so the adapters run without the form around
        // them, while using the credentials already cached above.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        host.setContentView(grid);

        // A photo rebound while it uploads is uploaded once, and marked done though an earlier
        // photo is deleted meanwhile
        ImageUploadAdapter images = new ImageUploadAdapter(host);
        grid.setAdapter(images);
        // The first photo is already uploaded. The second is a new local file with status false,
        // which the adapter uploads when it is bound.
        List<OssFile> photos = JSON.parseArray("[{originalUrl:'a.jpg',path:'xianzuan/uploads/a.jpg',status:true},"
                + "{originalUrl:'" + newFile(".jpg") + "',status:false}]", OssFile.class);
        OssFile photo = photos.get(1);
        images.setImages(photos);
        layOut(grid);
        // Binding item 1 again while its upload runs must not start a second upload, as the final
        // count of 1 checks.
        images.notifyItemChanged(1);
        layOut(grid);
        // Deleting photo 0 during the upload moves the pending photo to index 0, and the upload
        // must still mark that same object done.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        waitFor(photo::isStatus);
        settle();
        // The caller's list now holds only the pending photo, so the adapter edits that list in
        // place.
        assertEquals(Arrays.asList(photo), photos);
        assertTrue(server.hasObject(photo.getPath()));
        assertEquals(1, uploads());

        // The one video allowed takes the add tile's place and is uploaded once; a double tap on
        // delete removes it once and brings the add tile back
        VideoUploadAdapter videos = new VideoUploadAdapter(host);
        // setVideos is given the list that addVideo fills, so clips.get(0) is the adapter's own
        // entry.
        List<OssFile> clips = new ArrayList<>();
        videos.setVideos(clips);
        grid.setAdapter(videos);
        layOut(grid);
        videos.addVideo(newFile(".mp4"));
        layOut(grid);
        videos.notifyItemChanged(0);
        layOut(grid);
        OssFile clip = clips.get(0);
        waitFor(clip::isStatus);
        settle();
        assertTrue(server.hasObject(clip.getPath()));
        // The count reaches 2 because the photo upload logged above still counts.
        assertEquals(2, uploads());
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete);
        // Two taps on the same delete view must leave the list empty after removing only the one
        // video.
        delete.performClick();
        delete.performClick();
        layOut(grid);
        assertTrue(clips.isEmpty());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flAdd).getVisibility());
    }
}
