/*
 * Lets the injecting component fill the members of an existing CarFavoriteListFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

public interface CarFavoriteListFragment_GeneratedInjector
{
  void injectCarFavoriteListFragment(CarFavoriteListFragment fragment);
}
