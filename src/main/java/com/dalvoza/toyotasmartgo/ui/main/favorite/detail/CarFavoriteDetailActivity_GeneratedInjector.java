/*
 * Declares the single call a dependency component uses to inject CarFavoriteDetailActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

public interface CarFavoriteDetailActivity_GeneratedInjector {
  void injectCarFavoriteDetailActivity(CarFavoriteDetailActivity carFavoriteDetailActivity);
}
