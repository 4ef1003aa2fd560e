/*
 * Maps one page of invoicing records, keeping only the content list of the paged reply, one
 * ContentBean per invoice.
 */
package com.ralvolor.mvp.model;

import java.util.List;

/**
 * 开票记录（分页）
 */
public class InvoicRecordBean {
    /**
     * Nothing here defaults this to an empty list, so check it for null before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String invoicingNo;
        /**
         * invoicingStatus is the raw code and invoicingStatusName its display text, both passed
         * through as received.
         */
        private String invoicingStatus;
        private String invoicingStatusName;
        private String invoicingTypeName;
        private String enterpriseName;
        /**
         * The amount stays a String, so any arithmetic needs the caller to parse it first.
         */
        private String invoicableAmount;

        public String getInvoicingNo() {
            return invoicingNo;
        }

        public String getInvoicingStatus() {
            return invoicingStatus;
        }

        public String getInvoicingStatusName() {
            return invoicingStatusName;
        }

        public String getInvoicingTypeName() {
            return invoicingTypeName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getInvoicableAmount() {
            return invoicableAmount;
        }
    }
}
