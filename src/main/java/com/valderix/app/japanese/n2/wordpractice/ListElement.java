package com.valderix.app.japanese.n2.wordpractice;

/**
 * One practice group in the list: its shown name, its done or not done text, and its asset path.
 */
class ListElement
{
	private String name;
	private String description;
	private String path;
	
	public void setElement(String name, String description, String path)
	{
		this.name = name;
		this.description = description;
		this.path = path;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public String getPath()
	{
		return path;
	}
}
