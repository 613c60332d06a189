// Stand-in for UnPeekLiveData: the served versions lack observeInActivity/observeInFragment.
// A LiveData that is not sticky: an observer gets only the values set after it was added.
package com.kunminx.architecture.ui.callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        final int start = version;
        super.observe(owner, t -> {
            if (version > start) observer.onChanged(t);
        });
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observe(activity, observer);
    }

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observe(fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment, observer);
    }
}
