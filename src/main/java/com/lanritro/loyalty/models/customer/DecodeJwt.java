/*
 * Holds a customer id and expiry date string in static fields, so every DecodeJwt instance reads
 * and writes one shared pair. The last constructor or setter call wins.
 */
package com.lanritro.loyalty.models.customer;

public class DecodeJwt {
   private static String mCustomerId;
   private static String mExpiredDate;

   public DecodeJwt(String customerId, String expiredDate) {
      mCustomerId = customerId;
      mExpiredDate = expiredDate;
   }

   public String getCustomerId() {
      return mCustomerId;
   }

   public String getExpiredDate() {
      return mExpiredDate;
   }

   public void setCustomerId(String customerId) {
      mCustomerId = customerId;
   }

   public void setExpiredDate(String expiredDate) {
      mExpiredDate = expiredDate;
   }

}
