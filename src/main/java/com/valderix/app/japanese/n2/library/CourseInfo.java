/*
 * Pairs a course name, fixed at construction, with a passed flag that can be changed later.
 */
package com.valderix.app.japanese.n2.library;

public class CourseInfo {
	private String mCourseName;
	private boolean isPassed;
	
	public CourseInfo(String CourseName,boolean isPassed) {
		this.mCourseName = CourseName;
		this.isPassed = isPassed;
	}
	
	public String getCourseName()
	{	return mCourseName;	}
	
	public boolean isPassed()
	{return isPassed;}
	
	public void setPassedStatus(boolean status)
	{this.isPassed = status;}
}
