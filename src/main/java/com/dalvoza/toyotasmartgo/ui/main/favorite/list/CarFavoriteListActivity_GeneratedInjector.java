/*
 * Lets the injecting component fill the members of an existing CarFavoriteListActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

public interface CarFavoriteListActivity_GeneratedInjector
{
  void injectCarFavoriteListActivity(CarFavoriteListActivity activity);
}
