/*
 * Handles entry of a six-digit verification code spread over six single-field views. Typing moves
 * focus forward, and deleting in an empty field clears and focuses the one before. Every text
 * change rebuilds enteredCode. Once it reaches six characters, a code containing "." shakes the
 * row and clears it, and any other code goes to the subclass's onCodeEntered. The resend button
 * disables itself and calls onResend. showCodeSentMessage starts a countdown that keeps resend
 * disabled until the countdown finishes.
 */
package app.ui;

import app.databinding.OtpBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.diag.TraceSection;
import app.dialog.LoadingDialog;
import app.dialog.TipPopover;
import com.lanritro.loyalty.base.LPFontEditText;

import java.lang.ref.WeakReference;

public abstract class OtpFragment extends AbstractLoginFragment {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    protected OtpBinding binding;
    protected LoadingDialog smsClient;

    //验证码
    protected String enteredCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化绑定
        binding = DataBindingUtil.inflate(inflater, 2131492971, container, false);

        //提交后动作
        binding.resendButton.setOnClickListener((view)->{
            TraceSection.onClickEnter(view);
            try {
            // The button is disabled inside startVerification before onResend runs; the trace
            // section is closed on both the normal and the throwing path.
            startVerification(view );
            TraceSection.onClickExit();
        } catch (Throwable th){
            TraceSection.onClickExit();
            throw th;
        }
        });

        //相关功能绑定
        smsClient = new LoadingDialog(new WeakReference<>(getContext()));

        // All six fields share the same forward-focus, delete-back and completion logic.
        bindCodeField(binding.codeDigit1);
        bindCodeField(binding.codeDigit2);
        bindCodeField(binding.codeDigit3);
        bindCodeField(binding.codeDigit4);
        bindCodeField(binding.codeDigit5);
        bindCodeField(binding.codeDigit6);
        //输入框获取焦点
        binding.codeDigit1.requestFocus();

        //返回绑定值
        return binding.getRoot();
    }

    /**
     * Repeated taps cannot fire onResend again, because the only re-enable is the countdown's
     * onFinish.
     */
    private void startVerification(View view){
        binding.resendButton.setEnabled(false);
        //执行重载，不同类提交后需要的操作
        onResend();
    }

    abstract protected void onResend();

    //输入验证项绑定
    public void bindCodeField(LPFontEditText codeField){
        codeField.setOnKeyListener((view, keyCode, event) -> onDeleteKey(view, keyCode, event));
        codeField.addTextChangedListener(new TextWatcher(){
            @Override public void afterTextChanged(Editable s){}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count){
                //定位光标
                if ( binding.codeDigit1.getText() == s && !TextUtils.isEmpty(binding.codeDigit1.getText())){
                    binding.codeDigit2.requestFocus();
                }else if ( binding.codeDigit2.getText() == s && !TextUtils.isEmpty(binding.codeDigit2.getText())){
                    binding.codeDigit3.requestFocus();
                }else if ( binding.codeDigit3.getText() == s && !TextUtils.isEmpty(binding.codeDigit3.getText())){
                    binding.codeDigit4.requestFocus();
                }else if ( binding.codeDigit4.getText() == s && !TextUtils.isEmpty(binding.codeDigit4.getText())){
                    binding.codeDigit5.requestFocus();
                }else if ( binding.codeDigit5.getText() == s && !TextUtils.isEmpty(binding.codeDigit5.getText())){
                    binding.codeDigit6.requestFocus();
                }
                //完成提交后的操作
                if ( isCodeComplete() ){
                    //含有特殊符号
                    if(enteredCode.contains(".") ) {
                        // showToast shakes the row and clears every field when the animation ends;
                        // the clearing fires this watcher again, but the total is then below six,
                        // so nothing is resubmitted.
                        showToast(getString(2131755869));
                        return;
                    }
                    onCodeEntered();
                }
            }
        });
    }

    //提交执行操作
    protected abstract void onCodeEntered();

    /**
     * Acts only on a DEL key-down pressed in a field that is already empty: it clears the field
     * before and moves focus there, then returns true to consume the key. A non-empty field
     * returns false so normal deletion happens, and the first field has no earlier field to step
     * back to.
     */
    private boolean onDeleteKey(View fieldView, int keyCode, KeyEvent event){
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

            /* 逐个删除 */
            if ( fieldView == binding.codeDigit2 && TextUtils.isEmpty(binding.codeDigit2.getText()) ){
                binding.codeDigit1.setText("");
                binding.codeDigit1.requestFocus();
            }else if ( fieldView == binding.codeDigit3 && TextUtils.isEmpty(binding.codeDigit3.getText()) ){
                binding.codeDigit2.setText("");
                binding.codeDigit2.requestFocus();
            }else if ( fieldView == binding.codeDigit4 && TextUtils.isEmpty(binding.codeDigit4.getText()) ){
                binding.codeDigit3.setText("");
                binding.codeDigit3.requestFocus();
            }else if ( fieldView == binding.codeDigit5 && TextUtils.isEmpty(binding.codeDigit5.getText()) ){
                binding.codeDigit4.setText("");
                binding.codeDigit4.requestFocus();
            }else if ( fieldView == binding.codeDigit6 && TextUtils.isEmpty(binding.codeDigit6.getText()) ){
                binding.codeDigit5.setText("");
                binding.codeDigit5.requestFocus();
            }else{
                return false;
            }
            return true;
        }

        return false;
    }

    //验证码输入完成
    public Boolean isCodeComplete(){
        // Starts empty on each call so text from earlier calls never accumulates.
        enteredCode = "";
        enteredCode += String.valueOf(binding.codeDigit1.getText());
        enteredCode += String.valueOf(binding.codeDigit2.getText());
        enteredCode += String.valueOf(binding.codeDigit3.getText());
        enteredCode += String.valueOf(binding.codeDigit4.getText());
        enteredCode += String.valueOf(binding.codeDigit5.getText());
        enteredCode += String.valueOf(binding.codeDigit6.getText());
        return enteredCode.length() == 6 ;
    }

    public void showCodeSentMessage(String phone){
        // Puts the spaced phone number into the sent-code message, then locks resend for 60
        // seconds.
        String notifyMessage = String.format(getString(2131755866 ), formatPhoneNumber(phone) );
        binding.messageText.setText(notifyMessage);
        startCountdown(60);
    }

    /**
     * Splits a known country prefix off with a space, e.g. "+85212345678" gives "+852 12345678".
     * replace removes that prefix text wherever it appears, and other numbers come back unchanged.
     * phone must not be null.
     */
    public String formatPhoneNumber(String phone){
        if ( phone.contains("+852") )
            return "+852 " +phone.replace("+852","");
        if ( phone.contains("+86") )
            return "+86 " +phone.replace("+86","");
        return phone;
    }

    public void startCountdown(int seconds){
        // Runs for seconds times 1000 ms and ticks every second.
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished){
                // Skipped once the fragment has no activity, so a detached fragment's views and
                // resources are not touched.
                if ( getActivity() != null){
                    // Rounds the remaining time to whole seconds, e.g. 59,950 ms shows 60.
                    String resendMessage = String.format(getString(2131755311), Long.toString(Math.round(millisUntilFinished / 1000.0)) );
                    binding.resendText.setText(resendMessage);
                    binding.resendText.setTextColor(getResources().getColor(2131099918));
                    // The button is disabled again on every tick, keeping resend locked for the
                    // whole countdown.
                    binding.resendButton.setEnabled(false);
                }
            }

            @Override
            public void onFinish(){
                if ( getActivity() != null){
                    binding.resendText.setText( getString(2131755867) );
                    binding.resendText.setTextColor(getResources().getColor(2131099981));
                    // The only place in this class that re-enables resend.
                    binding.resendButton.setEnabled(true);
                }
            }
        }.start();
    }

    public void showToast(String message){
        shakeCodeField();
        TipPopover.newWithMessage(new WeakReference<>(getContext()), message).show();
    }

    private void shakeCodeField(){
        // Shakes sideways with shrinking swings over 1000 ms and ends at 0, so the layout settles
        // back where it was.
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding.codeLayout, "translationX", 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f, 0.0f).setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The fields are cleared only after the shake, so the rejected code stays visible
                // while it moves; focus then returns to the first field for a fresh entry.
                binding.codeDigit1.setText("");
                binding.codeDigit2.setText("");
                binding.codeDigit3.setText("");
                binding.codeDigit4.setText("");
                binding.codeDigit5.setText("");
                binding.codeDigit6.setText("");
                binding.codeDigit1.requestFocus();
            }
        });
        animation.start();
    }
}
