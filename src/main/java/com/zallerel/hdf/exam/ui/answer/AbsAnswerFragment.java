/*
 * Base for one page of the older answer pager. It holds the page position and two callbacks that
 * subclasses fire. setChildCallback or setPageSelectedAction stores the position and the answered
 * callback, which updateAnswerState invokes. setPageQuestionAction stores the position and the
 * question callback, which refreshContent invokes once getQuestion returns non-null. Every setter
 * writes the same position field, so the last call decides it, and subclasses supply and replace
 * the question through getQuestion and updateQuestion.
 */
package com.zallerel.hdf.exam.ui.answer;

import android.view.View;

import androidx.annotation.Nullable;

import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM;
import com.zallerel.hdf.exam.R;
import com.zallerel.hdf.exam.entity.Question;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 旧版答题页的一页：所在位置、作答后的回调（位置，是否自动下一题）与题目加载后的回调（位置，题目）。
 * Java 写成，调用方既用 getQuestion() 也用 question
 */
public abstract class AbsAnswerFragment extends BaseFragmentMVVM {

    /**
     * Index of this page in the pager, passed back as the first argument of both callbacks; it
     * stays 0 until a setter runs.
     */
    private int position;

    @Nullable
    private Function2<? super Integer, ? super Boolean, Unit> callback;

    @Nullable
    private Function2<? super Integer, ? super Question, Unit> questionAction;

    @Nullable
    public abstract Question getQuestion();

    public abstract void updateQuestion(Question question);

    public int getPosition() {
        return position;
    }

    @Nullable
    public Function2<? super Integer, ? super Boolean, Unit> getCallback() {
        return callback;
    }

    public void setChildCallback(int position, Function2<? super Integer, ? super Boolean, Unit> callback) {
        this.position = position;
        this.callback = callback;
    }

    /**
     * Same effect as setChildCallback, including overwriting position.
     */
    public void setPageSelectedAction(int position, Function2<? super Integer, ? super Boolean, Unit> action) {
        setChildCallback(position, action);
    }

    public void setPageQuestionAction(int position, Function2<? super Integer, ? super Question, Unit> action) {
        this.position = position;
        questionAction = action;
    }

    /**
     * 题目填入前的公共视图：解析在作答前不显示
     */
    public void initBaseView() {
        // getView() is null before onCreateView and after onDestroyView, so the lookup is skipped
        // then; a layout without the analysis view is left as it is.
        View analysis = getView() == null ? null : getView().findViewById(R.id.viewLayoutQuestionAnalysis);
        if (analysis != null) analysis.setVisibility(View.GONE);
    }

    /**
     * 题目加载后通知答题页（只有当前页更新题号与收藏）
     */
    public void refreshContent() {
        Question question = getQuestion();
        // Does nothing while no question is loaded or no action has been set.
        if (question != null && questionAction != null) questionAction.invoke(position, question);
    }

    /**
     * 作答后通知答题页：答对自动跳到下一题
     */
    public void updateAnswerState(boolean isRight) {
        // Silent when no callback is registered; the boolean is passed on unchanged and is read as
        // the go-to-next flag.
        if (callback != null) callback.invoke(position, isRight);
    }
}
