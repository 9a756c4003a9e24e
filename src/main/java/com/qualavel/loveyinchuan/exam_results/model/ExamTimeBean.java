package com.qualavel.loveyinchuan.exam_results.model;

/**
 * 考试查询 time：一次考试的名称与成绩所在的表名（getExamTime 的一项）
 */
public class ExamTimeBean
{

    /** 考试名称（列表中显示） */
    public String name;
    /** 该次考试的成绩表名，查询专业与成绩时作 tbName 传回 */
    public String tbname;

    /**
     * Only setters are defined; readers use the public fields name and tbname directly.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public void setTbname(String tbname)
    {
        this.tbname = tbname;
    }

}
