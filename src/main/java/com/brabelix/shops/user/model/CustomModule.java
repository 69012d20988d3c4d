/*
 * Serializable description of a module, holding its id, name, an int state and a logo. The values
 * are set once by the constructor; the id, name and logo have getters, while the state appears
 * only in toString.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class CustomModule implements Serializable {

	//module_id	    int
	//模块ID
	private int moduleId;
	//module_name
	//模块名称
	private String moduleName;
	//module_state int
	//模块状态
	private int moduleState;
	//module_logo
	//模块LOGO
	private String moduleLogo;
	
	public CustomModule() {
		super();
	}


	public CustomModule(int moduleId, String moduleName, int moduleState,
			String moduleLogo) {
		super();
		this.moduleId = moduleId;
		this.moduleName = moduleName;
		this.moduleState = moduleState;
		this.moduleLogo = moduleLogo;
	}


	public int getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getModuleLogo() {
		return moduleLogo;
	}

	@Override
	public String toString() {
		return "CustomModule [module_id=" + moduleId + ", module_name="
				+ moduleName + ", module_state=" + moduleState
				+ ", module_logo=" + moduleLogo + "]";
	}

	
}
