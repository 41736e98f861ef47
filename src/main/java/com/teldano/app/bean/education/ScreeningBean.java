/*
 * Pairs a name with a list of subject entries.
 */
package com.teldano.app.bean.education;

import com.teldano.app.bean.education.more.SubjectsBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ScreeningBean {
    private String name;

    private List<SubjectsBean> mList;
}
