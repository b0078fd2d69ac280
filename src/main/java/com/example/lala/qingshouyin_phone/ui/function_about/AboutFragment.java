package com.example.lala.qingshouyin_phone.ui.function_about;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ansen.http.net.HTTPCaller;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.function.WebFragment;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class AboutFragment extends BaseBackFragment{

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;
    @BindViews({R.id.id_version,R.id.id_copyright})
    List<TextView> tvList;

    /**
     * The last parsed server response, set in checkUpdate's callback; downNewVersion and its
     * confirm button read it, so they depend on a successful check having run first.
     */
    private VersionInfo versionInfo;

    /**
     * Created in onCreate with the no-argument Handler constructor, so it is bound to the looper
     * of that thread (the main thread); results from the network callback reach the UI through it.
     */
    private Downloadhandler downloadhandler;

    public static AboutFragment newInstance(){
        return new AboutFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        // Binding must follow setContentView so the ids exist; a missing view makes the binding
        // throw.
        ButterKnife.bind(this,getContentView());
        downloadhandler=new Downloadhandler(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();

        // Indexes follow the @BindViews id order: 0 is id_version, 1 is id_copyright.
        tvList.get(0).setText(QMUIPackageHelper.getAppVersion(getContext()));
        tvList.get(1).setText(getString(R.string.aboutfragment_copyright));
    }



    private void initTopBar() {
        setBackTopBar(idTopbar,getString(R.string.aboutfragment_topbar_title));
    }

    private void initGroupListView() {
        //本机信息
        QMUICommonListItemView localInformationItem = idGroupLv.createItemView(getString(R.string.aboutfragment_item_localinformation));
        localInformationItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        //软件官网
        QMUICommonListItemView officialWebsiteItem = idGroupLv.createItemView(getString(R.string.aboutfragment_item_offcialwebsite));
        officialWebsiteItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        //版本检查
        QMUICommonListItemView checkUpdateItem = idGroupLv.createItemView(getString(R.string.aboutfragment_item_checkupdate));
        checkUpdateItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // The section is added in this order, which is the on-screen order; the first two rows
        // post a new fragment instance on AppBus, the third calls checkUpdate.
        QMUIGroupListView.newSection(getContext())
                .addItemView(localInformationItem, view -> {
                    AppBus.getInstanse().post(LocalInformationFragment.newInstance());
                })
                .addItemView(officialWebsiteItem, view -> {
                    AppBus.getInstanse().post(WebFragment.newInstance(getString(R.string.aboutfragment_offcialwebsite_url)));
                })
                .addItemView(checkUpdateItem, view -> {
                    checkUpdate();
                })
                .addTo(idGroupLv);
    }

    //检查版本更新
    public void checkUpdate() {
        NetWorks.getVersionInfo(getContext(), jsonObject -> {
            Gson gson = new Gson();
            versionInfo=gson.fromJson(jsonObject.toString(), VersionInfo.class);
            // Only code 1 counts as success; a success with null data does nothing, so the user
            // then sees no message.
            if(versionInfo.getCode()== 1) {
                if(versionInfo.getData() !=null) {
                    int codeNum=0;
                    int versionCode=0;
                    // A failed step leaves its value at 0. Example: server codenum "15" and local
                    // code 12 give 15>12, so message 1 is sent. A codenum of "abc" throws, codeNum
                    // stays 0 and message 0 is sent.
                    try {
                        codeNum=Integer.parseInt(versionInfo.getData().getCodenum());
                        versionCode= FuncUtils.getVersionCode(getActivity());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(codeNum >0 && codeNum>versionCode ) {
                        // what=1 asks for the upgrade dialog; any other value shows the up-to-date
                        // tip.
                        downloadhandler.sendEmptyMessage(1);
                    }else {
                        downloadhandler.sendEmptyMessage(0);
                    }
                }
            }else {  //请求失败提示框
                // The failure tip is posted to the handler's looper, so the dialog is built on
                // that thread.
                downloadhandler.post(() -> TipDialog.showFailedTip(getContext(),versionInfo.getMsg()));
            }
        });
    }

    /**
     * Static and holding only a WeakReference, so a queued message does not keep the fragment
     * alive; messages arriving after it is collected are dropped.
     */
    static class Downloadhandler extends Handler {
        WeakReference<AboutFragment> fragmentRef;

        public Downloadhandler(AboutFragment fragment) {
            this.fragmentRef=new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            AboutFragment fragment=fragmentRef.get();
            if(fragment==null){
                return;
            }
            if(msg.what==1) {
                fragment.downNewVersion();
            }else {
                TipDialog.showInfoTip(fragment.getContext(),"已经是最新版本！");
            }
        }

    }

    //更新版本提示框
    public void downNewVersion() {
        // The new version shown is the data's code field, not the codenum used in the comparison.
        String message="当前版本为 v"+ FuncUtils.getVersionName(getActivity()) +"\n" +"发现新版本 "+versionInfo.getData().getCode()+"\n是否安装新版本？";
        new AlertDialog.Builder(getContext())
                .setTitle("下载新版本")
                .setMessage(message)
                .setPositiveButton("确定",(dialog,which) -> {
                    startUpload(versionInfo.getData().getDownloadurl());
                    dialog.dismiss();
                })
                .setNegativeButton("取消",(dialog,which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Shared by startUpload and its download listener; it is shown only once the download reports
     * its total size.
     */
    private ProgressDialog progressDialog;

    private void startUpload(String downloadUrl) {

        progressDialog=new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        //目标保存地址
        final String fileSavePath= FuncUtils.getSaveFilePath(downloadUrl);

        HTTPCaller.getInstance().downloadFile(downloadUrl,fileSavePath,null,new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalBytes) {
                // Max and progress are byte counts cast to int; e.g. a 5 MB file gives max
                // 5242880, and progress climbs to that value.
                progressDialog.setMax((int)totalBytes);
                progressDialog.show();
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                progressDialog.setProgress((int)numBytes);
            }

            @Override
            public void onUIProgressFinish() {
                Toast.makeText(getContext(),"下载完成",Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                // The installer opens only after the download reports it has finished.
                openAPK(fileSavePath);
            }
        });
    }


    //打开apk
    private void openAPK(String fileSavePath) {
        File file = new File(fileSavePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(getContext(), "com.xinyi.soft.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        // The package-archive MIME type lets the system installer handle the intent.
        intent.setDataAndType(uriForFile,"application/vnd.android.package-archive");
        startActivity(intent);
    }

}
