/*
 * Drives a pull-to-refresh list with load-more paging. initView builds the RecyclerView and
 * adapter from the subclass hooks and wires both refresh and load-more to loadPage.
 * onFragmentResume starts the first load once per view. loadPage fetches getServiceData, parses
 * the reply into rows and passes them to onPageLoaded or onPageFailed. mCurrentPage is shared
 * state: loadPage sets it before calling getServiceData so the subclass reads the requested page,
 * and a failed later page rolls it back. The error view is inflated lazily from a ViewStub and
 * takes the refresh layout's place, and the LoadView callbacks reuse the same show and hide steps.
 */
package com.melmezo.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melmezo.core.http.ApiException;
import com.melmezo.core.listener.LoadView;
import com.melmezo.core.utils.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * A paged list. getServiceData builds the request for mCurrentPage (pages start at 1) and
 * mPageSize; its data is a list of mClass, or, when mPageClass is set, a page object that getData
 * turns into rows. Page 1 replaces the rows, later pages append, and a page shorter than mPageSize
 * ends loading more. getBundle runs once the view exists; the first page loads when the fragment
 * first becomes visible. Declared in Java so that getBundle may be overridden with Bundle or Bundle?.
 */
public abstract class BaseListFragment<T, R> extends BaseSimpleFragment implements LoadView {
    /**
     * Row type used to parse a plain list reply when mPageClass is null. A subclass must set one
     * of the two before the first load.
     */
    protected Class<T> mClass;
    /**
     * When non-null, replies are parsed as this page type and getData pulls the rows out of it.
     */
    protected Class<R> mPageClass;
    /**
     * The page being requested or last loaded. getServiceData reads it to build the request.
     */
    protected int mCurrentPage = 1;
    /**
     * A page shorter than this is taken as the last. With size 10, 7 rows end load-more, while
     * exactly 10 rows allow another request.
     */
    protected int mPageSize = 10;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View errorView;
    /**
     * Set once the first page has been requested, so later visibility changes do not reload.
     * initView clears it for each new view.
     */
    private boolean loaded;

    public BaseListFragment() {
        // Every list uses this shared layout, which must contain smartRefreshLayout, recyclerView
        // and errorViewStub.
        super(com.melmezo.core.R.layout.fragment_test);
    }

    /**
     * Called with the arguments (an empty Bundle when there are none).
     */
    protected abstract void getBundle(Bundle arguments);

    /**
     * May return null to skip the load. The refresh spinner is then stopped and the rows stay as
     * they are.
     */
    protected abstract Observable<String> getServiceData();

    @LayoutRes
    protected abstract int initItemLayout();

    protected abstract void initHolder(BaseViewHolder helper, T item);

    /**
     * Used only when mPageClass is set. Returning null is treated as an empty page.
     */
    protected List<T> getData(R model) {
        return null;
    }

    protected OnItemClickListener onItemClick() {
        return null;
    }

    protected OnItemChildClickListener onItemChildClick() {
        return null;
    }

    protected void addOnItemClickViews(BaseQuickAdapter<T, BaseViewHolder> adapter) {
    }

    /**
     * The returned views go above the rows, so adapter positions are shifted by their count.
     */
    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
    }

    protected int initBackgroundColor() {
        return ContextCompat.getColor(requireContext(), com.melmezo.core.R.color.windowBackgroundColor);
    }

    protected boolean isOpenLoadMore() {
        return true;
    }

    protected boolean isVerticalLayout() {
        return true;
    }

    /**
     * True when initRecyclerView installs its own layout manager.
     */
    protected boolean customLayoutManager() {
        return false;
    }

    /**
     * True for several row layouts: registerItemType names them, initItemType picks one per item.
     */
    protected boolean enableMultiAdapter() {
        return false;
    }

    protected int initItemType(T item) {
        return 0;
    }

    protected void registerItemType(BaseMultiTypeDelegate<T> multiTypeDelegate) {
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected String getNoMoreText() {
        return "没有更多数据";
    }

    /**
     * A view shown instead of the empty text, or null.
     */
    protected View customEmptyView(ViewGroup parent) {
        return null;
    }

    /**
     * Reloads page 1.
     */
    public void startRefresh() {
        // Does nothing before initView has built the adapter or once the view is gone.
        if (mAdapter != null && getView() != null) loadPage(1);
    }

    /**
     * Runs when the user pulls to refresh, before page 1 reloads.
     */
    protected void onSwipeRefresh() {
    }

    /**
     * Runs after every page request, whether it succeeded or failed.
     */
    protected void onLoadComplete() {
    }

    /**
     * Shows the empty view (customEmptyView or getEmptyText) in place of the rows, below any header.
     */
    protected void setEmptyView() {
        View empty = customEmptyView(recyclerView);
        if (empty == null) {
            empty = LayoutInflater.from(getContext()).inflate(com.melmezo.core.R.layout.layout_list_empty, recyclerView, false);
            ((TextView) empty.findViewById(com.melmezo.core.R.id.tvContent)).setText(getEmptyText());
        }
        // Keeps header views on screen while the empty view is showing.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setEmptyView(empty);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        View root = requireView();
        root.setBackgroundColor(initBackgroundColor());
        smartRefreshLayout = root.findViewById(com.melmezo.core.R.id.smartRefreshLayout);
        recyclerView = root.findViewById(com.melmezo.core.R.id.recyclerView);
        // A new view starts without an error view and with loaded false, so the first page loads
        // again on the next visibility.
        errorView = null;
        loaded = false;
        if (!customLayoutManager()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    isVerticalLayout() ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        }
        initRecyclerView(recyclerView);
        if (enableMultiAdapter()) {
            // The multi-type adapter starts empty and receives its row layouts from
            // registerItemType.
            CommMultiBaseAdapter<T> adapter = new CommMultiBaseAdapter<>(this::bind, this::initItemType, Collections.emptyList());
            registerItemType(adapter.getMultiTypeDelegate());
            mAdapter = adapter;
        } else {
            mAdapter = new CommBaseAdapter<>(initItemLayout(), this::bind, null);
        }
        addOnItemClickViews(mAdapter);
        OnItemClickListener itemClick = onItemClick();
        if (itemClick != null) mAdapter.setOnItemClickListener(itemClick);
        OnItemChildClickListener childClick = onItemChildClick();
        if (childClick != null) mAdapter.setOnItemChildClickListener(childClick);
        List<View> headers = addHeaderView(recyclerView);
        if (headers != null) {
            for (View header : headers) mAdapter.addHeaderView(header);
        }
        if (isOpenLoadMore()) {
            mAdapter.getLoadMoreModule().setLoadMoreView(new NoMoreTextView());
            // Asks for the page after mCurrentPage. If it fails, onPageFailed rolls the number
            // back so a retry asks for the same page again.
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(mCurrentPage + 1));
        }
        recyclerView.setAdapter(mAdapter);
        // The refresh layout handles only pull-down, and paging is left to the adapter's load-more
        // module.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(layout -> {
            onSwipeRefresh();
            loadPage(1);
        });
        Bundle arguments = getArguments();
        // Arguments are passed last, after the adapter exists, so getBundle may use mAdapter or
        // set mClass before the first load.
        getBundle(arguments != null ? arguments : new Bundle());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The adapter check skips the load if the fragment becomes visible before initView has
        // run.
        if (!loaded && mAdapter != null) {
            loaded = true;
            loadPage(1);
        }
    }

    private Unit bind(BaseViewHolder holder, T item) {
        initHolder(holder, item);
        return Unit.INSTANCE;
    }

    private void loadPage(int page) {
        mCurrentPage = page;
        // mCurrentPage is set first so that getServiceData builds the request for this page.
        Observable<String> request = getServiceData();
        if (request == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        // Picks the parser: a list of mClass, or one mPageClass object that getData later turns
        // into rows.
        Observable<?> parsed = mPageClass == null
                ? request.compose(RxUtils.rxTranslate2List(mClass))
                : request.compose(RxUtils.rxTranslate2Bean(mPageClass));
        // The cast gives both parse results one stream type. AutoDispose disposes the subscription
        // when the view lifecycle reaches ON_DESTROY.
        parsed.cast(Object.class)
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpResponseObserver<Object>() {
                    // Loading feedback comes from the refresh layout, so nothing happens here.
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object model) {
                        // These unchecked casts depend on loadPage having chosen the parser that
                        // matches mPageClass.
                        List<T> data = mPageClass == null ? (List<T>) model : getData((R) model);
                        onPageLoaded(page, data != null ? data : new ArrayList<>());
                    }

                    @Override
                    public void onError(ApiException e) {
                        onPageFailed(page, e);
                    }
                });
    }

    private void onPageLoaded(int page, List<T> data) {
        // Page 1 replaces all rows and clears any error view, while later pages append.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            hideErrorView();
            mAdapter.setList(data);
        } else {
            mAdapter.addData(data);
        }
        if (isOpenLoadMore()) {
            // With mPageSize 10, a page of 4 rows ends load-more, while 10 rows finish this load
            // and allow the next.
            if (data.size() < mPageSize) mAdapter.getLoadMoreModule().loadMoreEnd();
            else mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Tested on the whole list, so an empty later page after earlier rows shows no empty view.
        if (mAdapter.getData().isEmpty()) setEmptyView();
        onLoadComplete();
    }

    private void onPageFailed(int page, ApiException e) {
        if (page == 1) {
            // Ends the spinner as failed. Existing rows are kept but hidden behind the error view.
            smartRefreshLayout.finishRefresh(false);
            showErrorView(e.getMessage());
        } else {
            // Steps the page back so the next load-more retries it. For example, failing page 3
            // leaves mCurrentPage at 2, and the retry asks for 3 again.
            mCurrentPage = page - 1;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        onLoadComplete();
    }

    /**
     * The error view replaces the list; tapping it reloads page 1.
     */
    private void showErrorView(String message) {
        // A ViewStub inflates only once, so the inflated view is kept and reused until initView
        // clears it for a new view.
        if (errorView == null) {
            ViewStub stub = requireView().findViewById(com.melmezo.core.R.id.errorViewStub);
            stub.setLayoutResource(com.melmezo.core.R.layout.layout_error_callback);
            errorView = stub.inflate();
            errorView.setOnClickListener(v -> {
                hideErrorView();
                loadPage(1);
            });
        }
        // A null or empty message leaves whatever text the view already shows.
        if (message != null && !message.isEmpty()) {
            ((TextView) errorView.findViewById(com.melmezo.core.R.id.tvErrorMsg)).setText(message);
        }
        errorView.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        if (errorView != null) errorView.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The LoadView callbacks map onto the same error view and refresh spinner used by paging.
     */
    @Override
    public void showLoadingPage() {
        hideErrorView();
    }

    @Override
    public void hideLoadingPage() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showErrorPage() {
        showErrorView(null);
    }

    /**
     * BRVAH's load-more footer with getNoMoreText at the end of the list.
     */
    private class NoMoreTextView extends BaseLoadMoreView {
        @Override
        public View getRootView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(com.chad.library.R.layout.brvah_quick_view_load_more, parent, false);
        }

        @Override
        public View getLoadingView(BaseViewHolder holder) {
            return holder.getView(com.chad.library.R.id.load_more_loading_view);
        }

        @Override
        public View getLoadComplete(BaseViewHolder holder) {
            return holder.getView(com.chad.library.R.id.load_more_load_complete_view);
        }

        @Override
        public View getLoadEndView(BaseViewHolder holder) {
            // Sets the end view's first child, which must be a TextView, to getNoMoreText each
            // time the end view is requested.
            ViewGroup end = holder.getView(com.chad.library.R.id.load_more_load_end_view);
            ((TextView) end.getChildAt(0)).setText(getNoMoreText());
            return end;
        }

        @Override
        public View getLoadFailView(BaseViewHolder holder) {
            return holder.getView(com.chad.library.R.id.load_more_load_fail_view);
        }
    }
}
