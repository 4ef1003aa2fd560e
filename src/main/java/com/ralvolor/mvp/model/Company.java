package com.ralvolor.mvp.model;

import java.io.Serializable;

/**
 * Desc 安装公司
 */
public class Company implements Serializable{

    /**
     * Installer company id, kept apart from id below.
     */
    public String companyid;//工程商id

    public String entname;//企业名称

    public String esdate;//企业成立日期

    public String id;//服务商id

    public String legalname;//法人名称

}
