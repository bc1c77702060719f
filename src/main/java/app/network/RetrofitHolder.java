/*
 * Holds one Retrofit instance in a public final field.
 */
package app.network;

import retrofit2.Retrofit;

public final class RetrofitHolder {

  public final Retrofit retrofit;

  public RetrofitHolder(Retrofit retrofit)
  {
    this.retrofit = retrofit;
  }
}
