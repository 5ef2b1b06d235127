/*
 * Bottom-anchored dialog for writing a rated comment: five star images set a score from "1" to
 * "5", a text watcher keeps a remaining-character counter current, and submit passes the score and
 * text to the registered OnItemClickListener. The score starts at "5" and changes only through
 * star taps, so it always holds the last star tapped. Views are looked up and wired in onCreate,
 * so a listener must be set before the user can press submit.
 */
package com.mimefen.lsj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.utils.ToastUtils;

public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The score is kept as a string because it is passed to the listener as-is; the default "5" is
     * what gets submitted if no star is tapped.
     */
    private String comment_score="5";
    ImageView ivClose,ivX1,ivX2,ivX3,ivX4,ivX5;
    EditText etComment;
    TextView tvNums;
    TextView tvSubmit;


    public CommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated against the context passed to the constructor, not the dialog's
        // own context.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        ivClose=(ImageView)view.findViewById(R.id.iv_close);
        ivX1=(ImageView)view.findViewById(R.id.iv_x1);
        ivX2=(ImageView)view.findViewById(R.id.iv_x2);
        ivX3=(ImageView)view.findViewById(R.id.iv_x3);
        ivX4=(ImageView)view.findViewById(R.id.iv_x4);
        ivX5=(ImageView)view.findViewById(R.id.iv_x5);
        etComment=(EditText)view.findViewById(R.id.et_comment);
        tvNums=(TextView)view.findViewById(R.id.tv_nums);
        tvSubmit=(TextView)view.findViewById(R.id.tv_submit);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is worked out from the current length only, e.g. 30 characters shows
                // "170/200" and 230 characters would show "-30/200".
                tvNums.setText(String.valueOf(200-editable.length())+"/200");
            }
        });

        ivClose.setOnClickListener(this);
        ivX1.setOnClickListener(this);
        ivX2.setOnClickListener(this);
        ivX3.setOnClickListener(this);
        ivX4.setOnClickListener(this);
        ivX5.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // The window is pinned to the bottom edge, with the decor padding removed and the width
        // set to MATCH_PARENT, so the sheet spans the full screen width and wraps its content's
        // height.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setContentView(view);

    }


    @Override
    public void onClick(View v) {
        // Each star case sets the score and fills every star up to the tapped one with ic_x2,
        // resetting the rest to ic_x; tapping iv_x3 gives "3" with stars one to three filled.
        switch (v.getId()) {
            case R.id.iv_x1:
                comment_score="1";
                ivX1.setImageResource(R.mipmap.ic_x2);
                ivX2.setImageResource(R.mipmap.ic_x);
                ivX3.setImageResource(R.mipmap.ic_x);
                ivX4.setImageResource(R.mipmap.ic_x);
                ivX5.setImageResource(R.mipmap.ic_x);
                break;
            case R.id.iv_x2:
                comment_score="2";
                ivX1.setImageResource(R.mipmap.ic_x2);
                ivX2.setImageResource(R.mipmap.ic_x2);
                ivX3.setImageResource(R.mipmap.ic_x);
                ivX4.setImageResource(R.mipmap.ic_x);
                ivX5.setImageResource(R.mipmap.ic_x);
                break;
            case R.id.iv_x3:
                comment_score="3";
                ivX1.setImageResource(R.mipmap.ic_x2);
                ivX2.setImageResource(R.mipmap.ic_x2);
                ivX3.setImageResource(R.mipmap.ic_x2);
                ivX4.setImageResource(R.mipmap.ic_x);
                ivX5.setImageResource(R.mipmap.ic_x);
                break;
            case R.id.iv_x4:
                comment_score="4";
                ivX1.setImageResource(R.mipmap.ic_x2);
                ivX2.setImageResource(R.mipmap.ic_x2);
                ivX3.setImageResource(R.mipmap.ic_x2);
                ivX4.setImageResource(R.mipmap.ic_x2);
                ivX5.setImageResource(R.mipmap.ic_x);
                break;
            case R.id.iv_x5:
                comment_score="5";
                ivX1.setImageResource(R.mipmap.ic_x2);
                ivX2.setImageResource(R.mipmap.ic_x2);
                ivX3.setImageResource(R.mipmap.ic_x2);
                ivX4.setImageResource(R.mipmap.ic_x2);
                ivX5.setImageResource(R.mipmap.ic_x2);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                // Only an exactly empty string is rejected, so text made only of spaces is still
                // submitted; on success the dialog stays open and closing it is left to the
                // listener.
                if(!etComment.getText().toString().equals("")) {
                    listener.onItemClick(comment_score, etComment.getText().toString());
                }else {
                    ToastUtils.toshort(context,"评论不能为空~");
                }
                break;
        }
    }
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * score is one of "1" to "5" and content is the raw text of the comment box.
     */
    public interface OnItemClickListener {
        void onItemClick(String score, String content);
    }

}
