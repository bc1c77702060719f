package app.injection;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import app.viewmodel.ViewModelComponent;
import app.component.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.c_2;

/**
 * Abstract and empty. It only combines the interfaces listed.
 */
public abstract class BaseViewModelImpl implements AppComponent, BaseViewModel.IBaseViewModel, ViewModelComponent, c_2, FragmentComponentBuilder {}
