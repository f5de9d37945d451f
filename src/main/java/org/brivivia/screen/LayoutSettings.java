/*
 * Holds the window's size and screen position as shared static values, and the border, spacing and
 * panel size as per-instance values that the main panel reads through these getters to place its
 * three sub-panels.
 */
package org.brivivia.screen;

import javax.swing.JPanel;

public class LayoutSettings extends JPanel {
	static int  WindowWidth =800;
	static int WindowHeight =650;
	static int WindowLocX = 200;
	static int WindowLocY = 100;
	int  WindowBorder = 10;
	int Offset = WindowBorder;
	int  PanelDistanceY = 10;
	/**
	 * Computed once at construction, after WindowBorder and Offset are set: 800 - 2 * (10 + 10) =
	 * 760.
	 */
	int InstallPanelWidth = WindowWidth-2*(WindowBorder+Offset);
	int InstallPanelHeight = 198;

	public int getWindowWidth()
	{
		return WindowWidth;
	}

	public int getWindowHeight()
	{
		return WindowHeight;
	}

	public int getWindowLocX()
	{
		return WindowLocX;
	}

	public int getWindowLocY()
	{
		return WindowLocY;
	}

	public int getOffset()
	{
		return Offset;
	}

	public int getPanelDistanceY()
	{
		return PanelDistanceY;
	}

	public int getInstallPanelWidth()
	{
		return InstallPanelWidth;
	}
	
	public int getInstallPanelHeight()
	{
		return InstallPanelHeight;
	}
	
	
}
