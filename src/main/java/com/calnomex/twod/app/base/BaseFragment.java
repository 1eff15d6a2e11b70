/*
 * A base for fragments that ties Rx work and event-bus registration to the fragment lifecycle and
 * hands out injected helpers. Disposables passed to add are gathered in one CompositeDisposable
 * that onDestroy clears. onCreate registers the fragment on the RxBus instance and onDestroy
 * unregisters it, so subscribers live from onCreate to onDestroy. The storage manager, toast,
 * error dialog and progress dialog come from Koin lazily, on the first getter call, and
 * getSettings reads through the storage manager.
 */
package com.calnomex.twod.app.base;

import static org.koin.java.KoinJavaComponent.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnomex.twod.data.model.Settings;
import com.calnomex.twod.data.storage.InternalStorageManager;
import com.calnomex.twod.utils.RxBus;
import com.calnomex.twod.utils.view.ErrorDialog;
import com.calnomex.twod.utils.view.InfoToast;
import com.calnomex.twod.utils.view.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;

/**
 * Java, so Kotlin subclasses can use both the property form (internalStorageManager) and the
 * getter form (getInternalStorageManager()) of each member.
 */
public abstract class BaseFragment extends Fragment {
  /**
   * clear() disposes the held subscriptions but leaves the container open, so add keeps working
   * afterwards.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Each Lazy resolves its Koin binding on the first getValue, so a helper a subclass never asks
   * for is never created.
   */
  private final Lazy<InternalStorageManager> internalStorageManager =
      inject(InternalStorageManager.class);
  private final Lazy<InfoToast> infoToast = inject(InfoToast.class);
  private final Lazy<ErrorDialog> errorDialog = inject(ErrorDialog.class);
  private final Lazy<ProgressDialog> progressDialog = inject(ProgressDialog.class);

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the @Subscribe methods of subclasses never fire; unregistered in onDestroy.
    RxBus.INSTANCE.get().register(this);
  }

  public void add(@NonNull Disposable disposable) {
    compositeDisposable.add(disposable);
  }

  @NonNull
  public InternalStorageManager getInternalStorageManager() {
    return internalStorageManager.getValue();
  }

  @NonNull
  public InfoToast getInfoToast() {
    return infoToast.getValue();
  }

  @NonNull
  public ErrorDialog getErrorDialog() {
    return errorDialog.getValue();
  }

  @NonNull
  public ProgressDialog getProgressDialog() {
    return progressDialog.getValue();
  }

  /** The stored settings, or null when none were saved yet. */
  @Nullable
  public Settings getSettings() {
    return getInternalStorageManager().getSettings();
  }

  @Override
  public void onDestroy() {
    if (!compositeDisposable.isDisposed())
      compositeDisposable.clear();
    RxBus.INSTANCE.get().unregister(this);
    super.onDestroy();
  }
}
