/*
 * Serializable holder that pairs an Integer total with a list of RowsBeans.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.io.Serializable;
import java.util.List;

public class CommitteeBean implements Serializable{

    private Integer total;
    private List<RowsBeans> rows;
}
