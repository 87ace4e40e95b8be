/*
 * Empty type; any JSON object parsed into it fills no fields.
 */
package com.lanritro.loyalty.models.swagger.middleware;

public class CampaignCampaignVisibility {
}
