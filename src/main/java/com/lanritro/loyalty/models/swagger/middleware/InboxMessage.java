package com.lanritro.loyalty.models.swagger.middleware;

import java.io.Serializable;

public class InboxMessage implements Serializable {
}
