/*
 * Keeps one shared self-registration request whose nested customer object is created up front, so
 * forms can fill it in place.
 */
package com.lanritro.loyalty.models.register;

import com.lanritro.loyalty.models.BaseModel;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomer;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

public class Register extends BaseModel {
    private static Register register;
    private SelfRegistationCustomer mRegistration;

    public static Register getInstance(){
        if (register == null) {
            register = new Register();
            // Overwrites the instance just built with the one from init, which also attaches the
            // nested customer.
            init();
        }
        return register;
    }

    /**
     * Resets the shared instance. Call it to start a new registration; afterwards getInstance
     * returns the empty one.
     */
    public static void init(){
        register = new Register();
        register.setRegistration(new SelfRegistationCustomer());
        register.getRegistration().setCustomer(new SelfRegistationCustomerCustomer());
    }

    public Register() {
        super();
        mRegistration = new SelfRegistationCustomer();
    }

    public SelfRegistationCustomer getRegistration() {
        return mRegistration;
    }

    public void setRegistration(SelfRegistationCustomer registration) {
        this.mRegistration = registration;
    }
}
