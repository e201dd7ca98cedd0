# Start the service and ask for the restriction reply.
setprop ro.product.model RK95
setprop ro.product.device rk95
setprop ro.build.version.release 11
am startservice -n com.eltalia.adcmodule.common/.ADCmodule
am broadcast -a sw.programme.broadcast.restriction
