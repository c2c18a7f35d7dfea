package com.solmerex.domestic.ui.ab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import zyc.EventReporter;

public class SceneStyleARenderReportButton extends AppCompatTextView {

    private String reportText;

    public SceneStyleARenderReportButton(Context context) {
        super(context);
    }

    public SceneStyleARenderReportButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SceneStyleARenderReportButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    @Override
    public boolean performClick() {
        if(!TextUtils.isEmpty(reportText)){
            EventReporter.report("click", reportText);
        }
        return super.performClick();
    }
}
