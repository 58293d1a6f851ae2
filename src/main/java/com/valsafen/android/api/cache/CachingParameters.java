package com.valsafen.android.api.cache;

import java.util.Date;

/**
 * What a caching task stores: how much (e.g. "100%" or a number of seconds), until when, and at
 * which bandwidth.
 */
public class CachingParameters {

    private final String amount;
    private final Date expirationDate;
    private final Long bandwidth;

    private CachingParameters(String amount, Date expirationDate, Long bandwidth) {
        this.amount = amount;
        this.expirationDate = expirationDate;
        this.bandwidth = bandwidth;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * @return the expiry, or null for the cache's default.
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * @return the bandwidth in bits per second, or null for the player's choice.
     */
    public Long getBandwidth() {
        return bandwidth;
    }

    public static class Builder {
        private String amount = "100%";
        private Date expirationDate;
        private Long bandwidth;

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder expirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public Builder bandwidth(Long bandwidth) {
            this.bandwidth = bandwidth;
            return this;
        }

        public CachingParameters build() {
            return new CachingParameters(amount, expirationDate, bandwidth);
        }
    }
}
