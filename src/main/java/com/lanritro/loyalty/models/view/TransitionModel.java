/*
 * Wraps a list item of any type with the data a shared-element screen transition needs: a
 * transition name, a flag saying whether a shared element exists, and weak references to the
 * navigation service and the click listener. Callers fill it through setters after construction.
 * Listeners receive the whole wrapper in each callback, so they can read the item and its
 * transition data together.
 */
package com.lanritro.loyalty.models.view;

import app.ui.BaseFragment;

import android.view.View;

import java.lang.ref.WeakReference;

public class TransitionModel<T> {

    private T model;
    private String transitionName;

    /**
     * Held weakly so this model does not keep the service alive; get() may return null once it is
     * collected, so callers must check it.
     */
    private WeakReference<SharedElementsService> mFragmentServiceWeakReference;

    private WeakReference<InteractionListener> mListenerWeakReference;
    private boolean mHasSharedElement;

    /**
     * Only the item is set here; the transition name and both references stay null and the flag
     * stays false until their setters run.
     */
    public TransitionModel(T item) {
        this.model = item;
    }

    public T getModel() {
        return model;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public WeakReference<SharedElementsService> getmFragmentServiceWeakReference() {
        return mFragmentServiceWeakReference;
    }

    public WeakReference<InteractionListener> getmListenerWeakReference() {
        return mListenerWeakReference;
    }

    public boolean isHasSharedElement() {
        return mHasSharedElement;
    }

    public void setFragmentServiceWeakReference(WeakReference<SharedElementsService> mFragmentServiceWeakReference) {
        this.mFragmentServiceWeakReference = mFragmentServiceWeakReference;
    }

    public void setHasSharedElement(boolean mHasSharedElement) {
        this.mHasSharedElement = mHasSharedElement;
    }

    public void setListenerWeakReference(WeakReference<InteractionListener> mListenerWeakReference) {
        this.mListenerWeakReference = mListenerWeakReference;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    /**
     * Contract for handling fragment transitions
     * with shared elements.
     */
    public interface SharedElementsService {
        void navToFragment(BaseFragment fragment);

        void onSharedElementsUpdate(int viewIndex, View view);
    }

    /**
     * Receives clicks on views backed by a {@link TransitionModel},
     * which is passed as a reference in every call.
     */
    public interface InteractionListener {
        void onItemClick(TransitionModel source, View sharedView, int viewIndex);

        void onActionButtonClick(TransitionModel source, View button, int viewIndex);
    }

}
