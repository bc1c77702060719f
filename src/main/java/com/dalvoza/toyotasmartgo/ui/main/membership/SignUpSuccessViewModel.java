/*
 * Loads the list of group apps once, when the view model is built, and exposes it read-only as
 * groupApps. The constructor marks the UI as Loading and launches GetGroupAppsUseCase through
 * BaseViewModel.launch$default. The returned disposable is kept in compositeDisposable. Each
 * result reaches GroupAppsObserver, which pushes the list into mutableGroupApps.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;
import base.UiStateHolder;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase;

import java.util.List;

import re.l_2;

import se.j_2;

public final class SignUpSuccessViewModel extends BaseViewModel {
  public final MutableLiveData<List<GroupAppEntity>> mutableGroupApps;

  public final LiveData<List<GroupAppEntity>> groupApps;

  public SignUpSuccessViewModel(SavedStateHandle state, GetGroupAppsUseCase getGroupAppsUseCase) {
    super(state);
    this.mutableGroupApps = new MutableLiveData<>();
    this.groupApps = (LiveData)this.mutableGroupApps;
    // Loading is set before the launch, so the screen is already in that state when a result can
    // arrive.
    this.uiState.h(UiStateHolder.Loading.INSTANCE);


    hd.c_2 disposable =
        BaseViewModel.launch$default((BaseViewModel)this, getGroupAppsUseCase.invoke(), null, false, false, (l_2)(new GroupAppsObserver()), 7, null);
    hd.a_2 compositeDisposable = this.compositeDisposable;
    compositeDisposable.b(disposable);
  }

  final class GroupAppsObserver extends j_2 implements l_2 {
    @Override
    public Object invoke(Object value) {
      List list = (List)value;
      SignUpSuccessViewModel.this.mutableGroupApps.k(list);
      return ge.l_2.a;
    }

    GroupAppsObserver() {
      super(1);
    }
  }
}
