package app.injection;

import app.viewmodel.factory.ViewModelComponentBuilder;
import app.component.FragmentComponentBuilder;

/**
 * Abstract with no members. It only joins the two builders.
 */
public abstract class BaseViewModelComponent implements ViewModelComponentBuilder, FragmentComponentBuilder {}
