package app.network;

import z6.c0_2;

/**
 * Holds the instance passed in; the field is final and set once.
 */
public final class RetrofitHolder {

  public final c0_2 retrofit;

  public RetrofitHolder(c0_2 retrofit)
  {
    this.retrofit = retrofit;
  }
}
