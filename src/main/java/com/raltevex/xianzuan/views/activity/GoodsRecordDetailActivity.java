/*
 * Shows one recycle-order record, fetched by the id passed under REQUEST_ID. setListener starts a
 * GET request tagged CONTENT1_103. responseObjSuc then fills the header and rebuilds lly_content
 * from the record's form items. Image uploads become tappable image lists that open a pager, and a
 * video upload becomes a thumbnail that opens a player. Every other item type becomes a
 * label-and-value text row. A USER_REGISTER reply runs the same sign-out steps as the
 * account-deletion screen.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.FormType;
import com.raltevex.xianzuan.model.entity.HomeTypePro;
import com.raltevex.xianzuan.model.entity.Info;
import com.raltevex.xianzuan.model.entity.OssFile;
import com.raltevex.xianzuan.model.entity.ResponseData;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.GlideUtils;
import com.raltevex.xianzuan.utils.ImageUtil;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ScreenUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GoodsRecordDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    private Context mContext;
    /**
     * Intent extra key under which a caller must put the record id string.
     */
    public static final String REQUEST_ID="REQUEST_ID";
    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.tv_detail_time)
    TextView tv_detail_time;
    @BindView(R.id.lly_content)
    LinearLayout lly_content;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    private String mId;

    @Override
    protected String getActivityTitle() {
        return "详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_record_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        Intent intent=getIntent();
        // If the extra is absent, mId is null and the request is sent with that null id.
        mId=intent.getStringExtra(REQUEST_ID);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {
        // Loading starts from setListener, so initData must already have stored mId when the base
        // class calls it.
        startHttpData();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        //注销账号
        if (PresenterUtil.USER_REGISTER==code){
            ToastUtil.TextNewToast(mContext,"注销成功");
            Intent loginIntent = new Intent(mContext, LoginActivity.class);
            //发送消息，通知退出登录
            EventBus.getDefault().post("","UserLoginOut");
            //清除缓存
            mFileCache.remove("LOGIN_USER_DATA");
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(loginIntent);
            finish();
        }

        // Checked separately from the USER_REGISTER branch; the two codes are distinct, so only
        // one branch acts per reply.
        if (PresenterUtil.CONTENT1_103==code){
            ResponseData responseData=(ResponseData) baseBean;
            // If the reply has no detail or no info, nothing is changed and earlier content stays
            // on screen.
            if (responseData.getDetail()!=null){
                HomeTypePro recycleCategory=responseData.getDetail().getO_recycle_category();
                if (responseData.getDetail().getInfo()!=null){
                    Info info=responseData.getDetail().getInfo();
                    // A reply without a category shows no icon.
                    if (recycleCategory!=null){
                        String iconUrl=recycleCategory.getCover();
                        // The cover is a relative path joined to the file host prefix; every media
                        // path in this class is joined the same way.
                        ImageUtil.loadHeader(mContext, iv_icon, "https://files.example/"+iconUrl);
                    }
                    tv_detail_title.setText(info.getName());
                    tv_detail_time.setText(responseData.getDetail().getAdded_at());
                    List<FormItem>itemList=info.getList();
                    // Clearing first keeps a repeated reply from adding a second copy of every
                    // row.
                    lly_content.removeAllViews();
                    for (int i=0;i<itemList.size();i++){
                        FormItem formItem=itemList.get(i);
                        //图片类型
                         if (formItem.getType()!=null&&formItem.getType()== FormType.IMAGE_UPLOAD){
                            View image_view=getLayoutInflater().inflate(R.layout.view_goods_record_img,null);
                            TextView tv_title= image_view.findViewById(R.id.tv_item_title);
                            LinearLayout lly_image_list=image_view.findViewById(R.id.lly_image_list);
                            tv_title.setText(formItem.getLabel()+":");
                            List<OssFile>ossFileList=formItem.getFileList();
                             lly_image_list.removeAllViews();
                           // The list is filled completely before any tap can happen, so each
                           // image's listener sees all URLs of its own item. With three files,
                           // tapping the second opens the pager on index 1 of 3.
                           final List<String>imageUrlsList=new ArrayList<>();
                             for (int k=0;k<ossFileList.size();k++){
                                 Log.d("ossFileList",ossFileList.get(k).getPath());
                                 imageUrlsList.add("https://files.example/"+ossFileList.get(k).getPath());
                                 ImageView imageView=(ImageView)getLayoutInflater().inflate(R.layout.view_image,null);
                                 final int imageIndex=k;
                                 imageView.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                           if (imageUrlsList.size()>0){
                                               ShowImage(imageUrlsList.toArray(new String[0]),imageIndex);
                                           }
                                     }
                                 });
                                 ImageUtil.loadPicture(mContext,imageView,"https://files.example/"+ossFileList.get(k).getPath(),0);
                                 // Each image is full width and 400 dp tall, with a 10 dp gap
                                 // below.
                                 LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(400,mContext));
                                 lp.setMargins(0,0,0,ScreenUtil.getPxByDp(10,mContext));
                                 imageView.setLayoutParams(lp);
                                 lly_image_list.addView(imageView);
                             }

                             lly_content.addView(image_view);
                        }
                         else if (formItem.getType()==FormType.VIDEO_UPLOAD){
                             View video_view=getLayoutInflater().inflate(R.layout.view_goods_record_img,null);
                             List<OssFile>ossFileList=formItem.getFileList();
                            if (ossFileList.size()>0){
                                LinearLayout lly_image_list=video_view.findViewById(R.id.lly_image_list);
                                RelativeLayout rrl_video= video_view.findViewById(R.id.rrl_video);
                                lly_image_list.setVisibility(View.GONE);
                                rrl_video.setVisibility(View.VISIBLE);
                                TextView tv_title=video_view.findViewById(R.id.tv_item_title);
                                tv_title.setText(formItem.getLabel()+":");
                                ImageView imageView=video_view.findViewById(R.id.iv_image);
                                ImageUtil.loadPicture(mContext,imageView,"https://files.example/"+ossFileList.get(0).getPath(),0);
                                RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(400,mContext));
                                lp.setMargins(0,0,0,ScreenUtil.getPxByDp(10,mContext));
                                imageView.setLayoutParams(lp);
                                 imageView.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Plays the same first file whose frame is shown as the
                                         // thumbnail.
                                         playVideo("https://files.example/"+ossFileList.get(0).getPath());
                                     }
                                 });
                                lly_content.addView(video_view);
                            }

                        }
                         else {
                             View item_view=getLayoutInflater().inflate(R.layout.view_goods_record_text,null);
                             TextView title=item_view.findViewById(R.id.tv_item_title);
                             TextView content=item_view.findViewById(R.id.tv_item_content);
                             StringBuilder sb=new StringBuilder();
                             // The value is cast to a list of strings and joined with commas plus
                             // a trailing space: ["A","B"] gives "A,B ". A null list yields " ",
                             // which still passes the length check and shows a blank value.
                             if (formItem.getType()==FormType.MULTIPLE_CHOICE){
                                 List<String>choiceList=(List<String>)formItem.getValue();
                                 StringBuilder choice=new StringBuilder();
                                 for (int m=0;choiceList!=null&&m<choiceList.size();m++){
                                     if (m>0){
                                         choice.append(",");
                                     }
                                     choice.append(choiceList.get(m));
                                 }
                                 sb.append(choice.toString()+" ");
                             }else {
                                 //其他类型直接显示值
                                 sb.append(formItem.getValue()!=null?formItem.getValue()+"":"");
                             }
                             // Rows whose text came out empty are skipped; a null value becomes ""
                             // and adds no row.
                             if (sb.toString().length()>0){
                                 title.setText(formItem.getLabel()+":");
                                 content.setText(sb.toString());
                                 lly_content.addView(item_view);
                             }
                         }
                    }
                }
            }
        }
    }

    @Override
    public void showProcess(boolean isShow) {
        // Ignores isShow and always dismisses the loading dialog opened in startHttpData.
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void responseListSuc(String response, int code) {
    }

    @Override
    public void showErrorInfo(int state, String devMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHttpData() {
        // The reply comes back to responseObjSuc as a ResponseData under CONTENT1_103.
        DialogUtil.ShowDialogLoading(mContext,true);
        HttpParams httpParams=new HttpParams();
        httpParams.put("id",mId);
        mPresenter.queryGetHttpData(httpParams,new TypeReference<ResponseData>(){}.getType(),"https://api.example/app/api/app/recycle_order/detail",PresenterUtil.CONTENT1_103);

    }

    //查看图片
    private void ShowImage(String[]url,int index){
        // Passes every image URL of the tapped item and the tapped position, under image_urls and
        // image_index.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", url);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }
    /**
     * Wraps the remote URL in a single LocalMedia with a video MIME type and opens
     * PictureSelector's preview at position 0, using the Glide image engine. The delete callback
     * does nothing, and the long-press callback returns false.
     */
    private void playVideo(String path){
        ArrayList<LocalMedia>selectList=new ArrayList<>();
        LocalMedia localMedia=new LocalMedia();
        localMedia.setPath(path);
        localMedia.setMimeType("video/*");
        selectList.add(localMedia);
        PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(GlideUtils.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(0, false, selectList);
    }
    /**
     * Posts an empty parameter map to the code-sending endpoint, tagged GET_PHONE_CODE;
     * responseObjSuc has no branch for that code here.
     */
    private void getPhoneCode(){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String,String>params=new HashMap<>();
        mPresenter.queryPostHttpData(params,new TypeReference<UserPro>(){}.getType(),"https://api.example/app/api/sms/send-code",PresenterUtil.GET_PHONE_CODE);
    }
    /**
     * Sends the code under the key Code, tagged USER_REGISTER, so a success reply runs the
     * sign-out branch of responseObjSuc.
     */
    private void remUser(String verification_code){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String,String>params=new HashMap<>();
        params.put("Code",verification_code);
        mPresenter.queryPostHttpData(params,new TypeReference<UserPro>(){}.getType(),"https://api.example/app/api/sms/send-code",PresenterUtil.USER_REGISTER);
    }
}
