/*
 * Empty type with no fields, so Gson fills nothing when parsing into it.
 */
package com.lanritro.loyalty.models.swagger.magento;

public class CustomAttributesItem {
}
