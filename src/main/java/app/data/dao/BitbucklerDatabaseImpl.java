/*
 * Implements BitbucklerDatabase, exposing a DateConverter created with argument 1 as its only
 * field.
 */
package app.data.dao;

import app.bitbucket.adapter.u_2;

import java.util.concurrent.atomic.AtomicBoolean;

import converter.DateConverter;

public final class BitbucklerDatabaseImpl implements BitbucklerDatabase {
  public final DateConverter dateConverter = new DateConverter(1);

  public BitbucklerDatabaseImpl(u_2 database) {
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }
}
