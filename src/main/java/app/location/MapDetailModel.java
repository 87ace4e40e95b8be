package app.location;

/**
 * View model of a store's detail page (fragment_store_detail): its image, name, address, status,
 * phone and note.
 */
public abstract class MapDetailModel {
  public abstract String getImageUrl();

  public abstract String getName();

  public abstract String getAddress();

  public abstract String getStatus();

  public abstract String getPhone();

  public abstract String getNote();
}
