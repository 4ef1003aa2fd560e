/*
 * A password or clearable text field that shows a clickable button as the right compound drawable,
 * plus an optional left icon that can change with focus. The constructor reads styled attributes
 * into typedArray, and init() turns them into the button type, drawables and colours, then
 * recycles the array. After that, a TextWatcher, onFocusChanged and onTouchEvent keep the right
 * icon in step with the text, focus and clicks. Callers can plug in a TextListener, an
 * OnRightClickListener or an EyeOpen callback; each setter holds only one listener, and a new one
 * replaces the old.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvolor.mvp.R;

public class PasswordEditText extends AppCompatEditText {
    private static final int TYPE_NORMAL=0;
    private static final int TYPE_WATCH = 1;
    private static final int TYPE_CLEAR = -1;

    private Paint mPaint;//横线画笔
    private float linePosition;//下划线的位置

    /**
     * Read once in init() and never changed; only TYPE_CLEAR and TYPE_WATCH get special handling,
     * and any other value behaves as TYPE_NORMAL.
     */
    private int type;//设置选择何种按钮   0是普通，1是显示密码，-1是清除文字
    private TypedArray typedArray;//自定义的属性

    private int lineColor_selected;//设置下划线在未聚焦和聚焦时的颜色
    private int lineColor_normal;//设置下划线在未聚焦和聚焦时的颜色
    private int color=0;

    private Drawable mDeleteDrawable;//清空文字的删除按钮
    private Drawable mEyeOpenDrawable;//展示密码的睁眼按钮
    private Drawable mEyeCloseDrawable;//展示密码的闭眼按钮
    /**
     * The icon the view means to show on the right; setRightIconVisible, changeStatus and
     * switchWatchPwdIcon all push this field back into the compound drawables.
     */
    private Drawable mRightDrawable;//右侧按钮（删除按钮或者是睁眼或者闭眼按钮）


    private int left_normalResID;//未选中的时候图片的id
    private int left_selectedResId;//选中的时候图片的ID
    private Drawable ic_left_selected;//选中时的图片
    private Drawable ic_left_normal;//未选中的图片
    private Drawable leftDrawable; //控件左边的图标

    /**
     * True while the text is shown in plain form; setRight flips it together with the
     * transformation method, so the two must be changed only together.
     */
    private boolean eyeOpen=false;//passwordTransformationMethod 密码不显示的样式
    // hideReturnsTransformationMethod 密码显示的样式

    private TextListener textListener;//文本变化的回调
    private OnRightClickListener onRightClickListener;//用户实现了点击右侧按钮的事件
    private EyeOpen eyeOpenInterface;//用户实现了点击睁眼的事件


    public PasswordEditText(Context context) {
        this(context,null);
    }


    //设置样式
    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    //初始化
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取到传入的自定义属性
        typedArray=context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // init() must run while typedArray is still open, because it recycles the array as its
        // last step.
        init();
    }

    //初始化图片、画笔等
    private void init() {
        //获取自定义属性中的右侧按钮类型
        type = typedArray.getInt(5, TYPE_NORMAL);
        //获取到xml文件中右侧的drawable
        mRightDrawable = getCompoundDrawables()[2];

        //清除的时候，获取到清除图标
        if (type == TYPE_CLEAR) {
            // When no delete resource is given, R.drawable.delete is used, so clear mode always
            // has an icon.
            int deleteResId = typedArray.getResourceId(1, R.drawable.delete);
            mDeleteDrawable = getResources().getDrawable(deleteResId);
            mRightDrawable=mDeleteDrawable;
        }

        //如果是watch（就是睁眼的时候），获取到按钮，设置文字的变化方式
        else if (type == TYPE_WATCH) {
            // Watch mode starts hidden, which is why the closed-eye icon is picked just below.
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen=false;
            //这里是自定义属性没加上默认值
            mEyeCloseDrawable = typedArray.getDrawable(3);
            mEyeOpenDrawable = typedArray.getDrawable(4);
            mRightDrawable = mEyeCloseDrawable;
        }


        // The TextWatcher is only added when a right icon exists at this point, so without one a
        // TextListener passed to addTextListener is never called.
        if (mRightDrawable != null) {
            if (type == TYPE_CLEAR) {
                //如果是进来的时候清除按钮，编辑框有文字，那么显示清除按钮
                String text = getText().toString().trim();
                // Trimmed, so text made only of spaces counts as empty and keeps the clear icon
                // hidden.
                if (!TextUtils.isEmpty(text)) {
                    setRightIconVisible(true);
                    //让光标定位到最后
                    setSelection(text.length());
                } else {
                    setRightIconVisible(false);
                }
            } else {
                setRightIconVisible(true);
            }


            //如果是显示密码的时候，编辑框有文字，显示闭眼按钮
            //清除的话，显示清除按钮
            addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clear mode hides the icon as soon as the text becomes empty and shows it
                    // again when a character is typed.
                    if (type== TYPE_CLEAR){
                        setRightIconVisible(s.length()>0);
                    }
                    // This puts back an icon that changeStatus or setRightIconVisible removed; in
                    // watch mode it also forces the text back to hidden.
                    if (s.length() > 0 && getCompoundDrawables()[2] == null) {
                        if (type== TYPE_WATCH){
                            mRightDrawable=mEyeCloseDrawable;
                            changeToSecret();
                        } else if (type== TYPE_CLEAR){
                            mRightDrawable=mDeleteDrawable;
                        }
                        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],getCompoundDrawables()[1],
                                mRightDrawable,getCompoundDrawables()[3]);
                    }
                    // Every watcher event is passed on to the one TextListener, if one is set.
                    if (textListener!=null){
                        textListener.onTextChanged(s,start,before,count);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (textListener!=null){
                        textListener.beforeTextChanged(s,start,count,after);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textListener!=null){
                        textListener.afterTextChanged(s);
                    }
                }
            });
        }

        //是否启用左侧图标，默认不启用
        if (typedArray.getBoolean(15, false)){
            //读取左侧未选中和选中图标的资源id
            left_normalResID = typedArray.getResourceId(6, R.drawable.ic_pwd);
            left_selectedResId = typedArray.getResourceId(7, R.drawable.ic_pwd);
            //根据int对应的图片id，获取drawable，将控件的默认drawable都找到
            ic_left_selected = getResources().getDrawable(left_selectedResId);
            ic_left_normal=getResources().getDrawable(left_normalResID);


            //只设置了选中图标时用选中图标初始化，否则用未选中图标
            if (left_selectedResId !=R.drawable.ic_pwd && left_normalResID ==R.drawable.ic_pwd){
                leftDrawable=ic_left_selected;
            } else {
                leftDrawable= ic_left_normal;
            }
            //绑定xml左侧的drawable
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable,null,getCompoundDrawables()[2],null);
        }

        //画笔颜色和线条初始化
        mPaint=new Paint();
        mPaint.setStrokeWidth(0);

        // Both line colours fall back to R.color.black_0 when the attributes are missing.
        int defaultColor=getResources().getColor(R.color.black_0);
        //读取聚焦和未聚焦时的颜色，默认为black_0
        lineColor_selected=typedArray.getColor(12,defaultColor);
        lineColor_normal=typedArray.getColor(11,defaultColor);

        // The view starts unfocused, so it uses the normal colour, and the text is tinted with
        // that same colour.
        color=lineColor_normal;
        mPaint.setColor(color);

        //下划线的位置，默认为1
        linePosition=typedArray.getDimension(2,1.0F);

        //设置文字颜色为现在画笔画出来的颜色
        setTextColor(color);
        //释放
        typedArray.recycle();
    }
    //是否聚焦在输入框中
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The super call goes first so the view's own focus handling is done before the icons and
        // colours change.
        changeStatus(focused);
    }

    //根据聚焦状态切换图标和颜色
    private void changeStatus(boolean focused) {
        //根据左边设置的状态改变来改变对应状态下的图标
        if (getCompoundDrawables()[0] != null) {
            // The icon only swaps with focus when both icons are custom or both are the default;
            // if exactly one is custom, the icon chosen in init() stays.
            if (left_selectedResId != R.drawable.ic_pwd &&left_normalResID != R.drawable.ic_pwd
                    || left_selectedResId == R.drawable.ic_pwd &&left_normalResID == R.drawable.ic_pwd) {
                setCompoundDrawablesWithIntrinsicBounds(focused ? ic_left_selected : ic_left_normal, null,
                        getCompoundDrawables()[2], null);
            }
        }
        //清除模式下，有文字时显示删除按钮，没有文字时隐藏
        if (getText().toString().trim().length() > 0) {
            // Only clear mode depends on the text: with no visible text the delete icon is
            // removed, while watch mode keeps its eye icon.
            if (type == TYPE_CLEAR) {
                mRightDrawable = mDeleteDrawable;
            }
        } else {
            if (type == TYPE_CLEAR) {
                mRightDrawable = null;
            }
        }
        //应用右侧控件
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, mRightDrawable, null);
        //聚焦与未聚焦时使用不同的颜色
        color=focused?lineColor_selected:lineColor_normal;
        // The text colour follows focus, for example lineColor_selected while focused and
        // lineColor_normal after focus moves away.
        setTextColor(color);
        //刷新
        invalidate();
    }

    /**
     * 变成秘密文本功能。
     */
    private void changeToSecret() {
        // Used when text reappears in watch mode, so new input always starts hidden.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        eyeOpen = false;
    }


    //定义点击右侧按钮的回调接口
    public interface OnRightClickListener {
        /**
         * When this listener is set it replaces the built-in clear and eye toggle behaviour.
         */
        void onClick(EditText et);

    }

    /**
     * Mirrors TextWatcher so callers can observe text changes without adding a watcher of their
     * own.
     */
    public interface TextListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);


    }



    /**
     * 同步画笔颜色和文字颜色
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is applied again on every draw, so a change made in changeStatus also shows
        // up here.
        mPaint.setColor(color);
        setTextColor(color);

    }

    /**
     * 设置是否显示右侧图标
     */
    protected void setRightIconVisible(boolean visible) {
        // Only clear mode can hide the icon; in other modes the current mRightDrawable is shown
        // whatever is passed in.
        Drawable right=type==TYPE_CLEAR?(visible?mRightDrawable:null):mRightDrawable;
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    /**
     *
     * @param textListener 因为EditText的输入事件需要TextWatcher类型的参数，就把TextWatcher的监听事件进行包装转换了一下
     */
    public void addTextListener(TextListener textListener) {
        this.textListener=textListener;
    }

    /**
     * 对点击右侧图标事件监听
     */
    public void setOnRightClickListener(OnRightClickListener onClickListener) {
        this.onRightClickListener = onClickListener;
    }

    /**
     * 睁眼
     */
    public void setEyeOpen(EyeOpen listener){
        this.eyeOpenInterface=listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断右侧按钮是否点击
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from the left edge of the right drawable to the start of the
                // right padding; for example, with width 300, paddingRight 10 and
                // totalPaddingRight 60, only x between 240 and 290 counts.
                boolean touch= event.getX() > getWidth() - getTotalPaddingRight() && event.getX()< getWidth() - getPaddingRight();
                if (touch){
                    // With no custom listener, clear mode empties the text and watch mode toggles
                    // how the password is shown.
                    if (onRightClickListener == null) {
                        if (type == TYPE_CLEAR) {
                            this.setText("");
                        } else if (type == TYPE_WATCH) {
                            // The callback gets the state from before the toggle, so false means
                            // the password is about to be shown.
                            if (eyeOpenInterface!=null){
                                eyeOpenInterface.open(eyeOpen);
                            }
                            //控制文字样式
                            setRight();
                            //控制图标
                            switchWatchPwdIcon();
                        }
                    } else {
                        onRightClickListener.onClick(this);
                    }

                }
            }
        }
        // The event is always passed to the superclass, so cursor placement and focus still work
        // when the icon was tapped.
        return super.onTouchEvent(event);
    }


    //具体实现点击事件时候的逻辑处理
    private void setRight(){
        // Switches between the hiding transformation and the plain one that only hides line
        // breaks, and updates eyeOpen to match.
        if (eyeOpen){
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeOpen=false;
        } else {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeOpen=true;
        }
    }

    /**
     * 设置密码是否可显示
     */
    public  void setOpen(boolean open){

        // For example, setOpen(true) stores false, setRight turns it to true and shows the text,
        // and then the open-eye icon is set.
        this.eyeOpen=!open;
        // setRight() flips eyeOpen, so it is first set to the opposite of the argument passed in.
        setRight();
        switchWatchPwdIcon();
    }
    /**
     * 切换按钮样式和密码明文暗文。
     */
    private void switchWatchPwdIcon() {
        // Picks the icon that matches eyeOpen, so it must run after setRight has updated the flag.
        if (eyeOpen) {
            mRightDrawable = mEyeOpenDrawable;
        } else {
            mRightDrawable = mEyeCloseDrawable;
        }
        // The left, top and bottom drawables are passed back unchanged, so only the right one is
        // replaced.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], mRightDrawable, getCompoundDrawables()[3]);
    }


}
