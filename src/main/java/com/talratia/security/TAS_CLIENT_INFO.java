package com.talratia.security;

/**
 * The client licence information (vendor, client id and key, comment) handed to native init; the
 * engine checks it.
 */
public class TAS_CLIENT_INFO {
  private String vendorId, clientId, clientKey, comment;

  public String getVendorId() { return vendorId; }
  public void setVendorId(String vendorId) { this.vendorId = vendorId; }
  public String getClientId() { return clientId; }
  public void setClientId(String clientId) { this.clientId = clientId; }
  public String getClientKey() { return clientKey; }
  public void setClientKey(String clientKey) { this.clientKey = clientKey; }
  public String getComment() { return comment; }
  public void setComment(String comment) { this.comment = comment; }
}
