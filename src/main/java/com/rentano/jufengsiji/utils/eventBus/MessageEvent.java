package com.rentano.jufengsiji.utils.eventBus;

/**
 * Event posted through EventBus; mesage "订单刷新" asks the order screens to reload.
 */
public class MessageEvent {
    private String mesage;

    public String getMesage() {
        return mesage;
    }

    public void setMesage(String mesage) {
        this.mesage = mesage;
    }
}
