/*
 * Once the fragment is first shown, it creates the view model's model, hands over the binding and
 * the host activity, asks for a question, and then registers on the event bus. After that, two
 * events reach the view model on the main thread: one refreshes the answer count and one opens the
 * sign-in dialog. MvvmLazyFragment.onDestroy unregisters the fragment.
 */
package com.alnedex.module_answer;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alnedex.module_answer.databinding.AnswerFragmentAnswerHomeBinding;
import com.alnedex.module_answer.viewmodel.AnswerViewModel;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.event.AnswerEnvent;
import com.obvadex.common.event.ShowSignInEnvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Answer tab: question, options and remaining answers. Setup waits until the fragment is first
 * visible.
 */
@Route(path = "/answer/home")
public class AnswerFragment extends MvvmLazyFragment<AnswerFragmentAnswerHomeBinding, AnswerViewModel> {

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs first so that the later calls find a model already created.
        viewModel.initModel(getActivity());
        // getBaseActivity() is null when the host is not an MvvmBaseActivity.
        viewModel.setDataBinding(viewDataBinding, getBaseActivity());
        viewModel.getQuestion();
        // Registration comes last and only once, because onFragmentFirstVisible runs a single time
        // per fragment instance.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refeshAnswerNumber(AnswerEnvent envent) {
        viewModel.refeshAnswerNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSignInDialog(ShowSignInEnvent envent) {
        viewModel.showSignInDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_fragment_answer_home;
    }

    @Override
    protected AnswerViewModel getViewModel() {
        // Scoped to this fragment, so the same instance is returned while the fragment lives.
        return ViewModelProviders.of(this).get(AnswerViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        // MvvmLazyFragment binds only ids above 0, so no setVariable call happens; the view model
        // reaches the layout through setDataBinding instead.
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
