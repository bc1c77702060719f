/*
 * Abstract base that AppComponentImpl extends. It lists the interfaces the app-level component
 * serves: AppComponent, the base view model's IBaseViewModel, the fragment getContext() flag entry
 * point and the retained component builder entry point.
 */
package app.injection;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class BaseViewModelImpl implements AppComponent, BaseViewModel.IBaseViewModel, FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
