/*
 * Shows one public charging pile passed in through the fragment arguments, lets the user pick gun
 * 1 or 2 and a charge amount, and starts a charging session. The shown estimate is the amount
 * times the pile's price. initPage fills the view and starts a five-second poll that swaps in
 * fresh pile data and re-runs setView. setView re-picks the gun's status entry into
 * statusListBean, which startCharge reads. While a start request is pending, a one-second Timer
 * counts up elapsed seconds into a reused dialog, using a Handler to update the text.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPublicPileDetailBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PileBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.bottom3.MessageFragment;
import com.ralvolor.mvp.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements the checked-change listener so gun1 and gun2 behave as two mutually exclusive
 * toggles.
 */
public class PublicPileDetailFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private FragmentPublicPileDetailBinding mBinding;
    private PileBean pileBean;
    /**
     * Amount labels indexed by mSelectedPostion; index 4 is the fill-until-full label that
     * initPage shows by default, matching mDegrees starting as null.
     */
    String[] words2 = {"5度", "10度", "15度", "20度", "充满即止"};
    //实时刷新
    private Disposable mDisposable;

    /**
     * True when gun 1 is chosen; setChoosePort reads it to pick index 0 or 1 of the pile's status
     * list.
     */
    private boolean isFirstChecked = true;

    @Override
    public void doBusiness() {

    }

    private TextView tvDegrees5, tvDegrees10, tvDegrees15, tvDegrees20, tvDegrees30, tvDegreesAll;
    /**
     * Starts at 4, the last words2 label; startCharge refuses to proceed only when it is -1.
     */
    private int mSelectedPostion = 4;

    /**
     * Stores the pile under the "data" key that initPage reads back, so the fragment is built
     * through this factory.
     */
    public static PublicPileDetailFragment newInstance(PileBean pile) {

        Bundle args = new Bundle();
        PublicPileDetailFragment fragment = new PublicPileDetailFragment();
        args.putSerializable("data", pile);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the per-second Timer before the binding is released, so the counting thread does not
     * keep running after the view is gone.
     */
    @Override
    protected void destoryBinding() {
        cancelTimerTask();
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPublicPileDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Order matters: setGun sets isFirstChecked before setView, so setChoosePort reads the
     * requested gun's status the first time.
     */
    @Override
    public void initPage(Bundle savedInstanceState) {
        pileBean = (PileBean) getArguments().getSerializable("data");
        mBinding.tvTitle.setText(pileBean.getStationName());
        setGun(pileBean.getGunPort());
        setView();
        mBinding.tvDegree.setText(words2[mSelectedPostion]);
        setEvaluate();
        refreshPile();
    }

    /**
     * Re-run on every poll result, so it must tolerate being called repeatedly with a new
     * pileBean.
     */
    private void setView() {
        if (pileBean == null) return;
        //站点信息
        mBinding.siteName.setText(pileBean.getStationName());
        mBinding.tvDealer.setText("服务商:" + pileBean.getDealName());
        mBinding.tvNo.setText("编号: " + pileBean.getPileCode());
        mBinding.tvPrice.setText(new SpanUtils().append(pileBean.getChargeAmt()).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22)).append("元/度").create());
        mBinding.tvAmber.setText("电流:" + pileBean.getRatedCurrentFormat());
        mBinding.tvPower.setText("功率:" + pileBean.getRatedPowerFormat());

        // A count above one shows both guns, exactly one hides gun2, and zero or less hides gun2
        // and makes gun1 invisible while keeping its space.
        if (pileBean.getGunCount() > 1) {
            mBinding.gun2.setVisibility(View.VISIBLE);
            mBinding.gun1.setVisibility(View.VISIBLE);
        } else if (pileBean.getGunCount() == 1) {
            mBinding.gun2.setVisibility(View.GONE);
            mBinding.gun1.setVisibility(View.VISIBLE);
        } else if (pileBean.getGunCount() <= 0) {
            mBinding.gun2.setVisibility(View.GONE);
            mBinding.gun1.setVisibility(View.INVISIBLE);
        }
        setChoosePort();
        //时间统计
        if (isFirst) {
            // Guarded by isFirst so repeated polls do not start extra Timers.
            excuTimeTask();
            isFirst = false;
        }
    }

    /**
     * Resolves statusListBean for the chosen gun and updates the status image, coloured status
     * text and the commit button's enabled state from it.
     */
    private void setChoosePort() {

        List<PileBean.StatusListBean> list = pileBean.getStatusList();
        if (list == null || list.size() == 0) return;
        if (isFirstChecked) {
            //选1号枪
            statusListBean = list.get(0);
        } else {
            //选2号枪
            if (list.size() == 1) return;
            // When gun 2 is chosen but the list has one entry, the method has already returned, so
            // the previous statusListBean and display stay unchanged.
            statusListBean = list.get(1);
        }
        Glide.with(getContext()).load(getStatusImage(statusListBean)).into(mBinding.bg);
        mBinding.pileStatus.setText(new SpanUtils().append("充电桩：").append(statusListBean.getPileStatusDetailName()).setForegroundColor(getResources().getColor(statusListBean.getTextColor())).create());
        mBinding.tvCommit.setEnabled(statusListBean.isEnable());
    }

    private int getStatusImage(PileBean.StatusListBean statusListBean) {
        return statusListBean.getImageRes();
    }

    /**
     * Status entry of the currently chosen gun; it stays null until a non-empty status list is
     * seen, and startCharge does nothing while it is null.
     */
    private PileBean.StatusListBean statusListBean;

    /**
     * Closes the start dialog and resets its counter before reporting; used for both start-request
     * and polling errors.
     */
    private void showError(Throwable e) {
        dismissTimeCut();
        showErrorMsg(e);
    }

    /**
     * Only the exact string "1" selects gun 1; null, "2" or any other value selects gun 2.
     */
    private void setGun(String p) {
        if (StringUtils.equals("1", p)) isFirstChecked = true;
        else isFirstChecked = false;
        mBinding.gun1.setChecked(isFirstChecked);
        mBinding.gun2.setChecked(!isFirstChecked);
    }

    @Override
    public void initListener() {
        mBinding.gun1.setOnCheckedChangeListener(this);
        mBinding.gun2.setOnCheckedChangeListener(this);
        mBinding.arrow.setOnClickListener(this);
        mBinding.rlDegree.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.ivMsg.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.arrow:
            case R.id.rl_degree:
                singleChooseDialog();
                break;
            case R.id.tv_service:
                startHelpH5Activity("http://help.example:9100/", "帮助");
                break;
            case R.id.iv_msg:
                start(new MessageFragment());
                break;
            case R.id.tv_commit:
                startCharge();
                break;

        }
    }

    CommonDialog commonDialog;
    TextView top_text;
    TextView time_cut_down;

    /**
     * Creates the start dialog once and reuses it; its two text views are looked up once after the
     * first show, so the view lookups find the inflated content.
     */
    private void showChargingDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(_mActivity, R.layout.dialog_charge_launching);
            commonDialog.setCancelable(false);
            commonDialog.setmIsDismissTouchOut(false);
        }

        commonDialog.show();
        if (top_text == null) {
            top_text = commonDialog.findViewById(R.id.tvStatus);
            time_cut_down = commonDialog.findViewById(R.id.tv_time);
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call; an empty message falls back to the default
     * failure text.
     */
    private void showChargeErrorDialog(String msg, long millis) {
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_charge_error);
        commonDialog.setCancelable(false);
        commonDialog.setmIsDismissTouchOut(false);
        commonDialog.show();
        TextView tvMsg = commonDialog.findViewById(R.id.error_msg);
        String text = TextUtils.isEmpty(msg) ? "充电失败" : msg;
        tvMsg.setText(text);
        // A millis of 0 closes the dialog after 1500 ms. Callers pass 5000 for pile-state errors
        // and 0 for server-reported failures.
        tvMsg.postDelayed(() -> commonDialog.cancel(), millis == 0 ? 1500 : millis);
    }

    private int second;
    private int cutTime;
    private boolean showTimeCut;
    private String time;
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Runs handleMessage on the thread that created the fragment. The TimerTask posts here so the
     * label is written from that thread rather than from the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time_cut_down.setText(time);
        }
    };
    private boolean isFirst = true;
    private Integer mDegrees = null;

    /**
     * Does nothing unless the dialog is showing; otherwise it stops the count and zeroes it, so
     * the next start counts from 00:00.
     */
    private void dismissTimeCut() {
        if (commonDialog != null && commonDialog.isShowing()) {
            showTimeCut = false;
            cutTime = 0;
            commonDialog.dismiss();
        }
    }

    private boolean startOrEnd;

    /**
     * true shows the starting text and false shows the ending text. The counter label is reset to
     * 00:00 and showTimeCut makes the Timer start adding seconds.
     */
    private void showTimeCutDown(boolean startOrEnd) {
        this.startOrEnd = startOrEnd;
        showTimeCut = true;
        showChargingDialog();
        setShowLoading(true);
        if (top_text != null) {
            if (!startOrEnd) top_text.setText("结束充电中……");
            else top_text.setText("启动充电中……");
        }
        if (time_cut_down != null) {
            time_cut_down.setText("00:00");
        }
    }

    /**
     * Ticks once a second after a one-second delay; any earlier task is cancelled before a new one
     * is created.
     */
    private void excuTimeTask() {
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                second++;
                if (showTimeCut) {
                    cutTime += 1;
                }
                // second cycles through 1 to 5 and wraps to 0 on the sixth tick.
                if (second % 6 == 0) {
                    second = 0;
                }
                if (showTimeCut && time_cut_down != null) {
                    // cutTime seconds become milliseconds for formatting; after three ticks with
                    // the dialog up, cutTime is 3 and 3000 ms are formatted as minutes and
                    // seconds.
                    time = TimeUtils.millis2String(cutTime * 1000, "mm:ss");
                    handler.sendEmptyMessage(1);
                }

            }

        };

        // Fixed-period scheduling every 1000 ms, matching the one-second step added to cutTime.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Both the Timer and its task are cancelled and nulled, so a later call is a no-op.
     */
    private void cancelTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Checking one gun unchecks the other; that uncheck fires this listener again with isChecked
     * false, which only re-runs setChoosePort.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.gun1 && isChecked) {
            //1选中
            isFirstChecked = true;
            mBinding.gun2.setChecked(false);
        }
        if (buttonView.getId() == R.id.gun2 && isChecked) {
            //2选中
            isFirstChecked = false;
            mBinding.gun1.setChecked(false);
        }
        // Runs for every change, checked or not, so statusListBean always follows the gun that
        // ends up checked.
        setChoosePort();
    }

    /**
     * Builds a bottom sheet with preset amount options and a free-entry field. Only the commit
     * button writes the result back into mDegrees and the label.
     */
    private void singleChooseDialog() {
        View inflate = View.inflate(getContext(), R.layout.dialog_choose_degrees, null);

        ConfigBean configBean = StyledDialog.buildCustomBottomSheet(inflate);

        EditText et_degrees = inflate.findViewById(R.id.et_degrees);
        TextView tv_degrees_cancel = inflate.findViewById(R.id.tv_degrees_cancel);
        TextView tv_degrees_commit = inflate.findViewById(R.id.tv_degrees_commit);


        tvDegrees5 = inflate.findViewById(R.id.tv_degrees_5);
        tvDegrees10 = inflate.findViewById(R.id.tv_degrees_10);
        tvDegrees15 = inflate.findViewById(R.id.tv_degrees_15);
        tvDegrees20 = inflate.findViewById(R.id.tv_degrees_20);
        tvDegrees30 = inflate.findViewById(R.id.tv_degrees_30);
        tvDegreesAll = inflate.findViewById(R.id.tv_degrees_all);
        tvDegrees5.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegrees5);
        });
        tvDegrees10.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegrees10);
        });
        tvDegrees15.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegrees15);
        });
        tvDegrees20.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegrees20);
        });
        tvDegrees30.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegrees30);
        });
        tvDegreesAll.setOnTouchListener((v, ev) -> {
            return touchEcent(ev, tvDegreesAll);
        });

        // Preselects the option matching the current label; any other label, such as "12度", is
        // treated as a custom number.
        String str = mBinding.tvDegree.getText().toString();
        switch (str) {
            case "5度":
                tvDegrees5.setSelected(true);
                break;
            case "10度":
                tvDegrees10.setSelected(true);
                break;
            case "15度":
                tvDegrees15.setSelected(true);
                break;
            case "20度":
                tvDegrees20.setSelected(true);
                break;
            case "30度":
                tvDegrees30.setSelected(true);
                break;
            case "充满即止":
                tvDegreesAll.setSelected(true);
                break;
            default:
                // Strips the unit suffix so the field shows only the number, e.g. "12度" becomes
                // "12".
                String s = mBinding.tvDegree.getText().toString().replace("度", "");
                et_degrees.setText(s);
                et_degrees.requestFocus(s.length());
                break;
        }

        tv_degrees_cancel.setOnClickListener(v -> configBean.dialog.dismiss());

        // Presets win over typed text. The fill-until-full option sets mDegrees to null. With
        // nothing selected and an empty field, mDegrees keeps its previous value.
        tv_degrees_commit.setOnClickListener(v -> {
            if (tvDegrees5.isSelected()) {
                mSelectedPostion = 0;
                mDegrees = 5;
            }
            if (tvDegrees10.isSelected()) {
                mDegrees = 10;
            }
            if (tvDegrees15.isSelected()) {
                mDegrees = 15;
            }
            if (tvDegrees20.isSelected()) {
                mDegrees = 20;
            }
            if (tvDegrees30.isSelected()) {
                mDegrees = 30;
            }
            if (tvDegreesAll.isSelected()) {
                mDegrees = null;
            }
            // Typing "12" with no option selected sets mDegrees to 12, so the label becomes "12度"
            // and the estimate uses 12.
            if (!et_degrees.getText().toString().trim().isEmpty() && !tvDegrees5.isSelected() && !tvDegrees10.isSelected()
                    && !tvDegrees15.isSelected() && !tvDegrees20.isSelected() && !tvDegrees30.isSelected() && !tvDegreesAll.isSelected())
                mDegrees = Integer.parseInt(et_degrees.getText().toString().trim()); //未选预设度数时，记录输入的内容

            // The label is rebuilt from mDegrees, so the next time the dialog opens its switch can
            // preselect from it.
            mBinding.tvDegree.setText(mDegrees == null ? "充满即止" : mDegrees + "度");
            setEvaluate();
            configBean.dialog.dismiss();

        });
        // Added after the field is pre-filled, so that initial text does not clear the options.
        // Any later edit deselects every preset, so typed text takes effect on commit.
        et_degrees.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectDegrees(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        configBean.show();
    }


    /**
     * On touch-down, toggles the tapped option, moves focus to it and hides the keyboard, so the
     * typed field is no longer the active input.
     */
    private boolean touchEcent(MotionEvent ev, TextView textView) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectDegrees(textView);
                textView.requestFocus();
                hideSoftKeyboard(getContext(), textView);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning true consumes every event of the gesture, so the option's own click handling
        // never runs.
        return true;
    }

    public void hideSoftKeyboard(Context context, final View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Selects the given option only if it was not already selected and clears all others. Tapping
     * a selected option clears them all, and null clears every option.
     */
    private void selectDegrees(TextView view) {
        tvDegrees5.setSelected(view == tvDegrees5 && !tvDegrees5.isSelected());
        tvDegrees10.setSelected(view == tvDegrees10 && !tvDegrees10.isSelected());
        tvDegrees15.setSelected(view == tvDegrees15 && !tvDegrees15.isSelected());
        tvDegrees20.setSelected(view == tvDegrees20 && !tvDegrees20.isSelected());
        tvDegrees30.setSelected(view == tvDegrees30 && !tvDegrees30.isSelected());
        tvDegreesAll.setSelected(view == tvDegreesAll && !tvDegreesAll.isSelected());
    }

    /**
     * A null or zero amount hides the estimate but keeps its space.
     */
    private void setEvaluate() {
        if (pileBean == null) return;
        Integer degrees = getChargeValue();
        if (degrees == null || degrees == 0) {
            mBinding.tvEvaluate.setVisibility(View.INVISIBLE);
            return;
        }
        mBinding.tvEvaluate.setVisibility(View.VISIBLE);
        // setScale(2) rounds half up when the product has more than two decimal places.
        BigDecimal bigDecimal = BigDecimal.valueOf(degrees).multiply(new BigDecimal(pileBean.getChargeAmt())).setScale(2, RoundingMode.HALF_UP);
        // With an amount of 10 and a price of "0.8", the product 8.00 becomes the double 8.0, so
        // the text shows 8.0 rather than 8.00.
        mBinding.tvEvaluate.setText("预计花费" + bigDecimal.doubleValue() + "元");
    }

    /**
     * Blocks starting when the chosen gun's status code is "15" or "14", showing a five-second
     * error, before any request is sent.
     */
    private void startCharge() {
        if (pileBean == null || statusListBean == null) return;
        if (statusListBean.getPileStatusDetailCode().equals("15")) {
            showChargeErrorDialog("充电桩故障，请检查急停按钮或更换充电桩使用", 5000);
            return;
        }
        if (statusListBean.getPileStatusDetailCode().equals("14")) {
            showChargeErrorDialog("充电枪未连接，请插枪后重试", 5000);
            return;
        }
        if (mSelectedPostion == -1) {
            ToastUtil.showToast("请选择充电度数");
            return;
        }
        // The request body takes the port from the checked gun and the amount from mDegrees; for
        // fill-until-full, chargeValue is added as a JSON null.
        JsonObject object = new JsonObject();
        object.addProperty("pileCode", pileBean.getPileCode());//电桩编码
        object.addProperty("port", getChargePort());//枪标识  1 :1号枪，2：2号枪
        object.addProperty("chargeValue", getChargeValue());//充电度数
        object.addProperty("pileType", "02");
        object.addProperty("payMode", "02");//支付方式
        object.addProperty("chargeMode", getChargeMode());//度数为null：充满即止
        object.addProperty("source", "02");//来源
        object.addProperty("loginType", "02");//登录方式
        object.addProperty("versionFlag", "4");
        // The dialog and counter start before the request, and the commit button stays disabled
        // from subscription until the request finishes or fails.
        showTimeCutDown(true);
        // On success the counter is closed. A true flag replaces this fragment with the charging
        // screen; otherwise the server's remark is shown for the default 1500 ms.
        RxWrapper.startCharge(object)
                .doOnSubscribe(disposable -> mBinding.tvCommit.setEnabled(false))
                .doFinally(() -> mBinding.tvCommit.setEnabled(true))
                .to(RxLife.toMain(this))
                .subscribe(startResultBean -> {
                            dismissTimeCut();
                            if (startResultBean.isFlag())
                                startWithPop(new PublicChargingFragment());
                            else {
                                showChargeErrorDialog(startResultBean.getRemark(), 0);
                            }
                        }
                        , PublicPileDetailFragment.this::showError);
    }

    private Integer getChargeValue() {
        return mDegrees;
    }

    /**
     * A null amount means fill until full, sent as mode "1"; any set amount is sent as mode "3".
     */
    private String getChargeMode() {
        if (mDegrees == null) {
            //充满即止
            return "1";
        }
        return "3";
    }

    /**
     * Reads the checkbox rather than isFirstChecked; if gun1 is unchecked for any reason, the port
     * is "2".
     */
    private String getChargePort() {
        return mBinding.gun1.isChecked() ? "1" : "2";
    }


    /**
     * The first poll fires after five seconds and then every five seconds. Each tick starts a
     * separate detail request; the outer subscription is kept in mDisposable and ended in
     * onDestroy.
     */
    private void refreshPile() {
        mDisposable = Observable
                .interval(5, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> RxWrapper.getPileDetail(pileBean.getPileCode())
                        .to(RxLife.toMain(this))
                        .subscribe(pileBean -> {
                            // The lambda's pileBean shadows the field. A non-null result replaces
                            // the field and redraws the page, which also refreshes statusListBean
                            // and the commit button.
                            dismissLoading();
                            if (pileBean != null) {
                                this.pileBean = pileBean;
                                setView();
                            }
                        }, PublicPileDetailFragment.this::showError));
    }

    /**
     * Stops the five-second polling; mDisposable is set in initPage through refreshPile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }
}
