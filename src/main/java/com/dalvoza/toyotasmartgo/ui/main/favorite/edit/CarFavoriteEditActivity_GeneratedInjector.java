/*
 * Lets the injecting component fill the members of an existing CarFavoriteEditActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

public interface CarFavoriteEditActivity_GeneratedInjector
{
  void injectCarFavoriteEditActivity(CarFavoriteEditActivity activity);
}
