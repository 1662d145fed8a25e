package com.talletra.octopus;

/**
 * Variable ids of the data-bound layouts, as the data-binding compiler generates them: every
 * binding's view model is variable 1.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
