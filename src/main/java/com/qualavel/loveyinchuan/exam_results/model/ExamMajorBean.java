/*
 * A plain holder that pairs a subject name with its sbjectid; both setters just assign their
 * public fields.
 */
package com.qualavel.loveyinchuan.exam_results.model;

/**
 * 考试查询 major
 *
 */
public class ExamMajorBean
{

    public String subjectname;
    public String sbjectid;

    public void setSubjectname(String subjectname)
    {
        this.subjectname = subjectname;
    }

    public void setSbjectid(String sbjectid)
    {
        this.sbjectid = sbjectid;
    }

}
