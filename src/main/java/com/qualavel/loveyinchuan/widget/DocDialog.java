/*
 * Shows the consent prompt for the user agreement and privacy policy. It has a fixed title, a body
 * in which the two bracketed document names are enlarged, blue and tappable, and agree and
 * disagree buttons. Tapping either name starts DocWebActivity with a WebInfoEntity that carries
 * that document's page and title. The buttons only report the choice through CallBackListener, so
 * closing the dialog is left to the listener.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.ui.DocWebActivity;

public class DocDialog extends Dialog {
    /**
     * Kept so the span click handlers can build the document intents and start DocWebActivity.
     */
    private final Context mContext;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.un_agree)
    Button buttonUn;
    @BindView(R.id.agree)
    Button buttonAgree;

    public DocDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Receives true for agree and false for disagree. Both click handlers call it without a null
     * check, so setCallBackListener has to run before either button can be tapped.
     */
    CallBackListener callBackListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_dialog_layout);
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored, so the prompt is answered with a button, or with back, which
        // stays enabled by default.
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);

        // initView writes to dialogTitle and dialogContent, so it must run after binding.
        initView();

        buttonAgree.setOnClickListener(view -> {
            callBackListener.dialogCallBack(true);
        });
        buttonUn.setOnClickListener(view -> {
            callBackListener.dialogCallBack(false);
        });

    }

    public void setCallBackListener(CallBackListener listener) {
        this.callBackListener = listener;
    }

    public interface CallBackListener {

        void dialogCallBack(boolean agree);

    }

    private void initView() {
        dialogTitle.setText("i银川用户协议及隐私政策");

        String string = "　　我们非常重视您的个人信息和隐私保护，并采取了有效的必要措施对您的信息进行了保护。为了更好地保障您的个人权益，在您使用i银川前，请务必审慎阅读《用户协议》及《隐私政策》内所有条款。尤其是：我们对您的个人信息的收集、保存、使用，对外提供保护等规则条款，以及您的用户权利等。"
                + "\n　　您点击“同意”的行为即表示您已阅读完毕并同意以上协议和政策的全部内容。";


        SpannableString spannableString = new SpannableString(string);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);

        // Opens the user agreement page in DocWebActivity. The entity travels as a Serializable
        // extra under the key "entity".
        ClickableSpan clickableSpan = new ClickableSpan() {

            public void onClick(@NonNull View widget) {

                //设置文本的点击事件

                Intent intent = new Intent(mContext, DocWebActivity.class);
                Bundle bundle = new Bundle();
                WebInfoEntity entity = new WebInfoEntity();
                entity.setOpenUrl("https://app.example/web/#/user_agreement");
                entity.setTitle("用户协议");
                bundle.putSerializable("entity",entity);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        };

        // Works like the first span, but passes the privacy policy page and title.
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            public void onClick(@NonNull View widget) {

                //设置文本的点击事件
                Intent intent = new Intent(mContext, DocWebActivity.class);
                Bundle bundle = new Bundle();
                WebInfoEntity entity = new WebInfoEntity();
                entity.setOpenUrl("https://app.example/web/#/privacy_agreement");
                entity.setTitle("隐私政策");
                bundle.putSerializable("entity",entity);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        };

        // The offsets are fixed positions in the string above, counted from index 0. The range 72
        // to 78 (end exclusive) is 《用户协议》 including its brackets, and 79 to 85 is 《隐私政策》; the 及 at
        // 78 is left out. Any edit to the text before these positions shifts the ranges, so all
        // six setSpan calls would need new numbers.
        spannableStringBuilder.setSpan(clickableSpan, 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither name would open anything.
        dialogContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置字体大小
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true), 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With the true flag, 17 is read as dip, so the two names scale with screen density
        // instead of being raw pixels.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17, true), 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Both ranges get the same blue, but each needs its own span object, because attaching one
        // span instance again only moves it to the new range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3394EC"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#3394EC"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 72, 78, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set only after every span is attached, so the view receives the finished
        // styled text.
        dialogContent.setText(spannableStringBuilder);


    }


}
