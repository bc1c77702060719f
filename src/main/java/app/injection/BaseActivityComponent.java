package app.injection;

import app.component.FragmentComponentBuilder;
import app.activity.ActivityComponentManager;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.e_2;

/**
 * Abstract and empty. It only combines the listed interfaces.
 */
public abstract class BaseActivityComponent implements ActivityComponentManager, a_2, e_2, FragmentComponentBuilder {}
