/*
 * Edits the user's profile: name, birthday, region, gender and head photo, all sent together in
 * one request. initPage fills the fields from the UserChargeInfoBean argument and starts a
 * background thread. That thread parses a province, city and area JSON asset into three
 * index-aligned lists for the region picker. Picker callbacks write the chosen birthday and region
 * into the bean and the views. A photo goes from camera or gallery to the crop activity, then to a
 * JPEG in tempFile whose path, kept in file_bmp, update sends. On success the temp photo is
 * deleted and the page pops.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentSettingOneselfBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.GetJsonDataUtil;
import com.ralvolor.mvp.model.JsonBean;
import com.ralvolor.mvp.model.UserChargeInfoBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class SettingOneselfFragment extends BaseFragment {
    private FragmentSettingOneselfBinding mBinding;
    /**
     * These request codes tie startActivityForResult to onActivityResult. TYPE_CAMERA and TYPE_BMP
     * also equal the photo picker's positions 0 and 1 plus one.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_BMP = 2;
    private static final int TYPE_CUT = 3;
    /**
     * One file name serves both the external-storage camera file and the cache-directory fallback
     * used for gallery images.
     */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";


    /**
     * The three lists run in parallel by index. options1Items.get(i) is a province,
     * options2Items.get(i) holds its cities and options3Items.get(i).get(c) holds the areas of
     * city c. The picker relies on these sizes lining up.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread mThread; //异步解析地区数据
    private List<String> mGender = new ArrayList<>();//性别男女
    /**
     * Holds four entries. Positions 0 and 1 start the camera or the gallery, while "-" and the
     * cancel entry reach no case in the selection switch.
     */
    private List<String> mSelectCameraOrBmp = new ArrayList<>();
    /**
     * Read from the "userChargeInfoBean" argument. initPage skips filling the fields when it is
     * null, but update and the birthday and region callbacks read it directly, so they need it
     * present.
     */
    private UserChargeInfoBean userChargeInfoBean;
    private boolean isChanged = false;
    /**
     * Holds the absolute path of the saved cropped JPEG. It stays null until a crop is saved and
     * becomes null again if saving fails, and update sends "" in that case.
     */
    private String file_bmp = null;
    /**
     * Points to the external camera file after a camera capture, or to a cache file created when a
     * gallery crop arrives first. update deletes it after a successful submit.
     */
    private File tempFile;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentSettingOneselfBinding.inflate(inflater, container, false);
        //放宽StrictMode，以便把file://形式的Uri交给相机
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        return mBinding.getRoot();
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            // The clear icon empties the name field only; the bean's name is untouched until
            // update reads the view.
            case R.id.iv_light1: {
                mBinding.ivCustName.setText("");
            }
            break;
            case R.id.rl_birthday://选择出生日期
                showDatePicker();
                break;
            case R.id.rl_region://选择地区
                showPickerView();
                break;
            case R.id.rl_gender://性别 男 女
                showOptionSelect(1);
                break;
            case R.id.cl://选择相机 图片
                showOptionSelect(2);
                break;
            case R.id.tv_save://修改个人信息
                update();
                break;
        }
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        //传值
        userChargeInfoBean = (UserChargeInfoBean) getArguments().getSerializable("userChargeInfoBean");
        //设置默认隐藏
        mBinding.setupBmp.setVisibility(View.INVISIBLE);
        // These lists are appended to on every initPage call.
        mGender.add("男");
        mGender.add("女");
        mSelectCameraOrBmp.add("拍照上传");
        mSelectCameraOrBmp.add("本地上传");
        // The "-" entry sits in the picker purely as a separator.
        mSelectCameraOrBmp.add("-");
        mSelectCameraOrBmp.add("取消");
        if (userChargeInfoBean != null) {
            mBinding.ivBirthday.setText(userChargeInfoBean.getBirthday());
            mBinding.ivPhone.setText(userChargeInfoBean.getMobile());
            mBinding.ivRegion.setText(userChargeInfoBean.getCustAddr());
            mBinding.ivGender.setText(userChargeInfoBean.getSex());
            mBinding.ivCustName.setText(userChargeInfoBean.getCustName());

            // The avatar loads only for a non-empty stored path, which is appended to the file
            // server base address. Glide loads it asynchronously into userHeader.
            if (!userChargeInfoBean.getHeadImg().isEmpty()) {
                String url = "http://files.vendor.example:6777/" + userChargeInfoBean.getHeadImg();//只用添加url地址
                //异步加载
                Glide.with(this)
                        .load(url)
                        .into(mBinding.userHeader);
            }

            // Parsing starts at most once per fragment instance and only when the bean exists.
            // Until it finishes, the region picker has empty lists and its callback yields empty
            // parts.
            if (mThread == null) {
                mThread = new Thread(new ThreadShow());
                mThread.start();
            }

        }
    }

    /**
     * 修改个人资料，一次提交全部的个人信息
     * **/
    private void update() {
        // dismissLoading runs in the success path before the temp file cleanup.
        showLoading();
        // Name, region and gender come from the views, but the birthday comes from the bean. The
        // bean holds it as yyyy-MM-dd, while the view shows the yyyy年MM月dd日 form. RxLife.toMain
        // delivers the result on the main thread, bound to this fragment's lifecycle.
        RxWrapper.editCustInfo(
                mBinding.ivCustName.getText().toString(),
                userChargeInfoBean.getBirthday(),
                mBinding.ivRegion.getText().toString(),
                mBinding.ivGender.getText().toString(),
                userChargeInfoBean.getCustNo(), file_bmp != null ? file_bmp : "").to(RxLife.toMain(this)).subscribe(stringResponse -> {
            dismissLoading();
            // The temp photo is deleted once the request has uploaded it.
            try {
                if (tempFile != null) {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page pops only after success; on error it stays open with the edits intact.
            pop();
        }, e ->

        {
            // Errors go through showErrorMsg from the base class.
            showError(e);
        });
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }


    private void showDatePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            private Date date;
            private View v;

            @Override
            public void onTimeSelect(Date date, View v) {
                this.date = date;
                this.v = v;
                // For example, picking 5 March 1990 stores "1990-03-05" in the bean, and only when
                // it differs from the stored value. The view then shows "1990年03月05日".
                String string = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                if (!string.equals(userChargeInfoBean.getBirthday())) {
                    //只有回调以上时间显示，才确认修改自定时间，否则按返回，不更改自定时间
                    isChanged = true;
                    userChargeInfoBean.setBirthday(string);
                }
                //以下是display显示
                String string2 = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy年MM月dd日"));
                mBinding.ivBirthday.setText(string2);
            }
        });
        // The flags enable year, month and day and disable hour, minute and second, so only a date
        // is picked.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.build().show();
    }

    private void showOptionSelect(int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Type 1 is the gender picker, and the chosen entry's text goes straight into the
                // gender view.
                if (type == 1) {
                    mBinding.ivGender.setText(mGender.get(options1));
                    return;
                }
                if (type == 2) {
                    // Adding one maps position 0 to TYPE_CAMERA and position 1 to TYPE_BMP.
                    // Position 2 gives 3 and position 3 gives 4, and neither has a case here, so
                    // those choices do nothing.
                    switch (options1 + 1) {
                        case TYPE_CAMERA:
                            //拍照上传
                            /*
                             * 激活相机操作
                             */
                            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                            // 判断存储卡是否可以用，可用进行存储
                            /*
                             * 相机拍照的原图保存到存储卡根目录下的PHOTO_FILE_NAME文件中，
                             * tempFile就是这个.jpg文件
                             */
                            String state = Environment.getExternalStorageState();
                            // If external storage is not mounted, choosing the camera does nothing
                            // at all.
                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                // The capture goes into a fixed file in the external storage root,
                                // so each capture overwrites the previous one.
                                tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        PHOTO_FILE_NAME);
                                // 从文件中创建uri
                                Uri uri = Uri.fromFile(tempFile);
                                // With EXTRA_OUTPUT the camera writes the full image to tempFile,
                                // which onActivityResult later reads instead of the returned
                                // Intent.
                                intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // 手机自带的相机有启动拍照模式的功能，最好把uri放进去
                                // 否则有的手机拍照后返回的intent不为空但是却是null，而且也无法判断照片的保存路径
                                startActivityForResult(intent1, TYPE_CAMERA);
                            }
                            break;
                        // The gallery result comes back as a content Uri in data.getData().
                        case TYPE_BMP:
                            //本地上传
                            /*
                             * 激活系统图库，选择一张图片
                             */
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            // 开启一个带有返回值得Activity，请求码为TYPE_BMP
                            startActivityForResult(intent, TYPE_BMP);
                            break;
                    }
                }
            }
        }).build();
        // The picker is filled according to the same type that the callback checks.
        if (type == 1) {
            pvOptions.setPicker(mGender);
        } else if (type == 2) {
            pvOptions.setPicker(mSelectCameraOrBmp);
        }

        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TYPE_CAMERA:
                // Some cameras return a null Intent when EXTRA_OUTPUT is set, so only the result
                // code decides whether to crop. The photo itself is read from tempFile, not from
                // data.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // 判断sdcard是否被挂载
                String state = Environment.getExternalStorageState();
                // The crop only starts if storage is still mounted when the camera returns;
                // otherwise the photo is dropped silently.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    crop(Uri.fromFile(tempFile)); // 对图片进行裁减
                }
                break;
            case TYPE_BMP:
                // A null Intent means the gallery was left without a choice, so nothing is
                // cropped.
                if (data == null) {
                    return;
                }
                // The gallery's Uri goes straight to crop, and tempFile is not set on this path.
                Uri uri = data.getData();
                crop(uri); // 对图片进行裁减
                break;
            case TYPE_CUT:
                // A crop that was backed out of returns no data, and the previous photo stays in
                // place.
                if (data == null) {
                    return;
                }
                // The cropped bitmap arrives inline because "return-data" is true; it is saved to
                // tempFile (a cache file when the image came from the gallery) for the upload.
                Bitmap bitmap = data.getParcelableExtra("data");
                mBinding.setupBmp.setImageBitmap(bitmap);
                // On the camera path tempFile already exists, so the 250×250 crop overwrites the
                // captured photo in that same file.
                if (tempFile == null) tempFile = new File(_mActivity.getCacheDir(), PHOTO_FILE_NAME);
                // ImageUtils.save returns false on failure, and file_bmp then becomes null so
                // update sends an empty photo value.
                file_bmp = ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.JPEG) ? tempFile.getAbsolutePath() : null;//获取文件的绝对路径
                break;
        }
    }

    /**
     * 裁减图片的方法
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // 裁减图片的Intent
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The image Uri and its MIME type are set together for the crop activity.
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // An aspect ratio of 1:1 with an output of 250 by 250 pixels produces a small square
        // avatar.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG"); // 图片格式
        intent.putExtra("noFaceDetection", true); // 不进行人脸识别
        // With return-data set to true, the cropped bitmap comes back in the "data" extra read in
        // the TYPE_CUT branch.
        intent.putExtra("return-data", true);

        // The result returns to onActivityResult under TYPE_CUT.
        startActivityForResult(intent, TYPE_CUT);
    }


    @Override
    public void initListener() {
        mBinding.rlBirthday.setOnClickListener(this);
        mBinding.rlRegion.setOnClickListener(this);
        mBinding.rlGender.setOnClickListener(this);
        // Back navigation pops without saving; only tv_save submits.
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        mBinding.tvSave.setOnClickListener(this);
        // The other listeners route to onWidgetClick, but the toolbar uses its own lambda.
        mBinding.ivLight1.setOnClickListener(this);
        mBinding.cl.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";


                String str;
                // This drops a repeated name when a province and its city share one. For example,
                // "北京市", "北京市" and "东城区" give "北京市-东城区", while "广东省", "广州市" and "天河区" give
                // "广东省-广州市-天河区".
                if (tx.equals(tx2)) {
                    str = tx2 + "-" + tx3;
                } else {
                    str = tx + "-" + tx2 + "-" + tx3;
                }
                mBinding.ivRegion.setText(str);
                // The bean is updated only when the region text differs from the stored address,
                // but update reads the region from the view either way.
                if (!mBinding.ivRegion.getText().toString().equals(userChargeInfoBean.getCustAddr())) {
                    isChanged = true;
                    userChargeInfoBean.setCustAddr(mBinding.ivRegion.getText().toString());
                }
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three-level picker needs the lists index-aligned, as initJsonData builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Used only as the Runnable of a new Thread, so run executes initJsonData off the main thread.
     */
    private class ThreadShow extends Thread {
        @Override
        public void run() {
            // This writes the three option fields from the worker thread, and the region picker
            // later reads them.
            initJsonData();
        }
    }

    private void initJsonData() {//解析数据
        /*
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        // If parsing fails, the result is empty or partial, and the loops below then build
        // matching shorter lists.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each pass adds exactly one city list and one area list, keeping all three levels
        // index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds its name to CityList and its area list to Province_AreaList at the
            // same position.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    // A city with areas copies every area name.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
    }

    /**
     * Each array element is turned into a JsonBean with Gson, one at a time. Any exception stops
     * the loop and returns what was parsed so far, and invalid JSON gives an empty list. An
     * element that is not an object makes optJSONObject return null, so toString throws there.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; the parsing thread is left to finish on its own.
        super.onDestroy();
    }
}
